/*
 * Shows a compatibility score for two names passed in the launching intent, together with a
 * message looked up in JSON stored in default shared preferences. Every view starts invisible and
 * is revealed by a chain of steps: the heading fades in, then the progress layout, then the wave
 * fills one percent per tick, then the message holder and the buttons fade in. Each step is
 * started by the end listener of the step before it, so the order comes from that chain rather
 * than from timers. The handler is the shared state between the ticks, and onDestroy drops any
 * tick still queued on it.
 */
package com.briravik.love.calculator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fanrunqi.waveprogress.WaveProgressView;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowResultsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.nameHeading)
    public TextView nameHeading;

    @BindView(R.id.resultProgress)
    public WaveProgressView waveProgress;

    @BindView(R.id.progressLayout)
    public RelativeLayout progressLayout;

    @BindView(R.id.loveHolder)
    public RelativeLayout loveHolder;

    @BindView(R.id.messageView)
    public TextView messageView;

    @BindView(R.id.dismiss)
    public ImageView dismiss;

    @BindView(R.id.btnHolder)
    public ConstraintLayout buttonsHolder;

    public String firstName, secondName;
    public String resultMessage;
    /**
     * targetProgress is replaced in onCreate before it is read, progress counts the ticks, and
     * progressDelay is the gap between ticks in milliseconds.
     */
    public int targetProgress=50, progress, progressDelay;
    public Handler handler;
    public String logTag = "love";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // A queued WaveProgressRunnable would otherwise keep running and animating views after the
        // activity is gone; the handler is only created in onCreate.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_result);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        firstName = intent.getStringExtra("name1");
        String date1 = intent.getStringExtra("date1");
        secondName = intent.getStringExtra("name2");
        String date2 = intent.getStringExtra("date2");
        // The result extra must be a decimal integer, or parseInt throws; name1 and name2 must be
        // present for the equals checks on the next line.
        targetProgress = Integer.parseInt(intent.getStringExtra("result"));
        if ((firstName.equals("Romeo") && secondName.equals("Juliet")) ||
                (secondName.equals("Romeo") && firstName.equals("Juliet"))){
            targetProgress = 99;
        }

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored JSON nests two levels, keyed first by date1 and then by date2, with the
        // message text as the inner value.
        String data = sharedPrefs.getString("data", "");

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
            Log.i(logTag, "jsonObject:" + jsonObject.toString(4));
            // A parse failure or a missing key at either level lands in the catch block, leaving
            // an empty message.
            resultMessage = ((JSONObject) jsonObject.get(date1)).getString(date2);
        } catch (JSONException e) {
            e.printStackTrace();
            resultMessage = "";
        }

        nameHeading.setText(firstName + " & " + secondName);
        nameHeading.setAlpha(0);
        progressLayout.setAlpha(0);
        // The wave shows 1% until the first tick replaces it with 1% of real progress.
        waveProgress.setCurrent(1, "1%");
        waveProgress.setMaxProgress(100);
        waveProgress.setText(getString(R.string.progress_text_color), (int) Math.floor(getResources().getDimension(R.dimen.size20sp)));
        waveProgress.setWaveColor(getString(R.string.wave_color));
        progress = 0;
        progressDelay = 70;
        handler = new Handler();

        loveHolder.setAlpha(0);
        // The message is HTML: a formatted line built from targetProgress and secondName, a line
        // break, then the looked-up text, which may be empty.
        resultMessage = String.format(getString(R.string.compatible_result), targetProgress, secondName) + "<br/>" + resultMessage;
        messageView.setText(Html.fromHtml(resultMessage));
        buttonsHolder.setAlpha(0);

        dismiss.setOnClickListener(this);
        // The remaining steps start from this animation's end listener.
        nameHeading.animate().alpha(1).setDuration(1500).setListener(new NameHeadingFadeListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dismiss:
                // CLEAR_TOP brings an existing LoveScrollActivity in the task to the front and
                // removes the activities above it.
                startActivity(new Intent(this, LoveScrollActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;
        }
    }

    public class NameHeadingFadeListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            progressLayout.animate().alpha(1).setDuration(1000).setListener(new ProgressFadeListener());
        }
    }

    public class ProgressFadeListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Pins the final alpha once the fade has finished.
            progressLayout.setAlpha(1f);

            // The first tick runs one progressDelay after the layout is fully shown.
            handler.postDelayed(new WaveProgressRunnable(), progressDelay);
        }
    }

    public class WaveProgressRunnable implements Runnable{
        @Override
        public void run() {
            // With targetProgress 3, the ticks show 1%, 2% and 3%, and the fourth tick starts the
            // holder fade. At 70 ms per tick, 72% takes 73 ticks, about 5.1 s. A target of 0 or
            // less skips straight to the fade.
            progress++;
            if (progress <= targetProgress){
                waveProgress.setCurrent(progress, progress + "%");
                // Reposts this same instance, so only one tick is ever queued at a time.
                handler.postDelayed(this, progressDelay);
            }
            else{
                loveHolder.animate().alpha(1).setDuration(1000).setListener(new LoveHolderFadeListener());
            }
        }
    }

    public class LoveHolderFadeListener extends AnimatorListenerAdapter{
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            loveHolder.setAlpha(1f);
            // The buttons fade in only after the message holder is fully visible.
            buttonsHolder.animate().alpha(1).setDuration(1000).setListener(new ButtonsFadeInListener());
        }
    }

    public class ButtonsFadeInListener extends AnimatorListenerAdapter{
        @Override
        public void onAnimationEnd(Animator animation) {
            buttonsHolder.setAlpha(1f);
            super.onAnimationEnd(animation);
        }
    }



}
