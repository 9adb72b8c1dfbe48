/*
 * Main screen: the user types two names and picks two dates, and the calculate button turns them
 * into a love value. ButterKnife.bind fills the @BindView fields and click handlers through
 * LoveScrollActivity_ViewBinding, whose calculate handler reads the names and the zodiac signs
 * this class stores as tags on date1 and date2, and uses splitDigits to fold letter counts.
 * onCreate also loads a banner ad and copies the data.json asset into default shared preferences.
 * Back presses show an exit dialog that is built once and then reused.
 */
package com.briravik.love.calculator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Random;

public class LoveScrollActivity extends AppCompatActivity
        implements DateSetListener {

    @BindView(R.id.myName)
    public EditText myNameView;
    @BindView(R.id.loverName)
    public EditText loverNameView;
    /**
     * Handles both date labels; the clicked view's id goes into the picker's arguments under
     * "view", which lets the two labels share this one method.
     */
    @OnClick({R.id.date1, R.id.date2})
    public void onDate1Click(View view) {
        int viewId = view.getId();

        DialogFragment newFragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putInt("view", viewId);
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "datePicker");
    }
    @BindView(R.id.calculateLove)
    public FloatingActionButton calculateLove;
    @BindView(R.id.adView)
    public AdView mAdView;
    @BindView(R.id.date1)
    public TextView date1;
    @BindView(R.id.date2)
    public TextView date2;

    public DateFormat dateFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_scroll);
        // Must follow setContentView, since the binding looks the views up in the inflated layout;
        // until it runs every @BindView field is null.
        ButterKnife.bind(this);

        /**
         ** Use toolbar for Action Bar
         */
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new BannerAdListener(this));
        /**
         * raw file to shared preference
         */

        BufferedReader reader = null;
        // If the asset is missing or unreadable, the IOException is swallowed and the "data"
        // preference keeps whatever value it had; the finally block closes the reader either way.
        try {
            reader = new BufferedReader(
                    new InputStreamReader(getAssets().open("data.json")));

            String mLine;
            StringBuilder builder = new StringBuilder();
            while ((mLine = reader.readLine()) != null) {
                // readLine strips line breaks, so the asset's lines are joined with no separator
                // before being stored as one string.
                builder.append(mLine);
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("data", builder.toString())
                    .apply();
        } catch (IOException ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(FabClickListener.INSTANCE);
        // The floating action button gets a shared click listener but is hidden, so it cannot be
        // tapped.
        fab.setVisibility(View.GONE);

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.button);
        calculateLove.startAnimation(shake);

        // Short, locale-dependent date style that onDateSet uses for the labels' text.
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);

        // Each name field gets its own editor-action listener, built with this activity.
        myNameView.setOnEditorActionListener(new MyNameEditorActionListener(this));
        loverNameView.setOnEditorActionListener(new LoverNameEditorActionListener(this));
    }

    /**
     * Appends the decimal digits of summedDate to toBeAdded, most significant first, and returns
     * that same list. Digits are pushed least significant first onto a stack and popped in
     * reverse: 123 pushes 3, 2, 1 and appends 1, 2, 3. Zero or a negative value runs neither loop
     * and appends nothing.
     */
    public static ArrayList<Integer> splitDigits(int summedDate, ArrayList<Integer> toBeAdded) {
        LinkedList<Integer> splitted = new LinkedList<>();
        while (summedDate > 0) {
            splitted.push(summedDate % 10);
            summedDate /= 10;
        }
        while (!splitted.isEmpty())
            toBeAdded.add(splitted.pop());
        return toBeAdded;
    }

    /**
     * Takes a 1-based month and a day and returns the sign whose range contains that date;
     * February is accepted up to day 29. A pair that matches no earlier range, which covers 22
     * November to 21 December but also any out-of-range month, falls through to Sagittarius. For
     * example, (1, 19) gives Capricorn and (1, 20) gives Aquarius.
     */
    public final String getZodiacSign(int month, int day) {
        if ((month == 12 && day >= 22 && day <= 31) || (month == 1 && day >= 1 && day <= 19))
            return "Capricorn";
        else if ((month == 1 && day >= 20 && day <= 31) || (month == 2 && day >= 1 && day <= 17))
            return "Aquarius";
        else if ((month == 2 && day >= 18 && day <= 29) || (month == 3 && day >= 1 && day <= 19))
            return "Pisces";
        else if ((month == 3 && day >= 20 && day <= 31) || (month == 4 && day >= 1 && day <= 19))
            return "Aries";
        else if ((month == 4 && day >= 20 && day <= 30) || (month == 5 && day >= 1 && day <= 20))
            return "Taurus";
        else if ((month == 5 && day >= 21 && day <= 31) || (month == 6 && day >= 1 && day <= 20))
            return "Gemini";
        else if ((month == 6 && day >= 21 && day <= 30) || (month == 7 && day >= 1 && day <= 22))
            return "Cancer";
        else if ((month == 7 && day >= 23 && day <= 31) || (month == 8 && day >= 1 && day <= 22))
            return "Leo";
        else if ((month == 8 && day >= 23 && day <= 31) || (month == 9 && day >= 1 && day <= 22))
            return "Virgo";
        else if ((month == 9 && day >= 23 && day <= 30) || (month == 10 && day >= 1 && day <= 22))
            return "Libra";
        else if ((month == 10 && day >= 23 && day <= 31) || (month == 11 && day >= 1 && day <= 21))
            return "Scorpio";
        else
            return "Sagittarius";
    }

    @Override
    public void onDateSet(int viewId, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current time and replaces only year, month and day, so the time of day
        // is kept; monthOfYear is 0-based, as Calendar.MONTH expects.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String strDate = dateFormat.format(new Date(cal.getTimeInMillis()));
        // Any id other than date1's fills date2. The tag gets the sign for the 1-based month, so
        // month 0 with day 15 yields Capricorn; the calculate handler treats a non-null tag as a
        // chosen date.
        if (viewId == date1.getId()) {
            date1.setText(strDate);
            date1.setTag(getZodiacSign(monthOfYear + 1, dayOfMonth));
        } else {
            date2.setText(strDate);
            date2.setTag(getZodiacSign(monthOfYear + 1, dayOfMonth));
        }
    }

    /**
     * Exit dialog kept after the first back press and shown again on later ones, so it is built at
     * most once per activity instance.
     */
    public AlertDialog dialog;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (dialog != null) {
            dialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.confirm_exit));

            builder.setIcon(R.mipmap.ic_launcher);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.back_press_dialog, null);
            LinearLayout container = view.findViewById(R.id.nativeContainer);
            DialogInterface.OnClickListener exitClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    LoveScrollActivity.this.finish();
                }
            };
            builder.setPositiveButton(R.string.exit, exitClickListener);
            DialogInterface.OnClickListener dismissClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                }
            };
            builder.setNegativeButton(R.string.dismiss, dismissClickListener);

            // nextInt can be negative, but Java's remainder of any multiple of 5 is still 0 (-10 %
            // 5 == 0), so about one in five first builds gets a rate button; later back presses
            // reuse that choice.
            int randomNumber = new Random().nextInt();
            if (randomNumber % 5 == 0) {
                CharSequence neutralText = getString(R.string.rate_app);
                DialogInterface.OnClickListener neutralClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The market: scheme opens the store listing for this package; without a
                        // store app, the web page opens instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + LoveScrollActivity.this.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + LoveScrollActivity.this.getPackageName())));
                        }
                    }
                };
                builder.setNeutralButton(neutralText, neutralClickListener);
            }



            dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the banner along with the activity; the null checks skip it whenever
        // mAdView is not bound.
        if (mAdView != null)
            mAdView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null)
            mAdView.resume();
    }

    public static final int DEFAULT_VALUE = 0;
}
