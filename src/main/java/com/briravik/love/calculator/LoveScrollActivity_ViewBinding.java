/*
 * Binds LoveScrollActivity's views and click handling: the constructor looks up each required
 * view, stores it in the activity's fields and attaches click listeners, and unbind reverses this.
 * Both date labels route to onDate1Click. The calculate button either shows the shared
 * interstitial or, when both dates and both names are present, derives a love value from the names
 * and opens ShowResultsActivity with the names, the two zodiac signs and that value.
 */
package com.briravik.love.calculator;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

public class LoveScrollActivity_ViewBinding implements Unbinder {
  public LoveScrollActivity target;

  public View viewCalculateLove;
  public View viewDate1;
  public View viewDate2;

  public LoveScrollActivity_ViewBinding(final LoveScrollActivity target, View source) {
    this.target = target;

    target.myNameView = Utils.findRequiredViewAsType(source, R.id.myName, "field 'myNameView'", EditText.class);
    target.loverNameView = Utils.findRequiredViewAsType(source, R.id.loverName, "field 'loverNameView'", EditText.class);
    // The calcLove button is looked up only so that a layout without it fails here; it is not
    // stored.
    Utils.findRequiredViewAsType(source, R.id.calcLove, "field 'calcLove'", Button.class);
    View view = Utils.findRequiredView(source, R.id.calculateLove, "field 'calculateLove' and method 'calculateLove'");
    target.calculateLove = Utils.castView(view, R.id.calculateLove, "field 'calculateLove'", FloatingActionButton.class);
    viewCalculateLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Fails with a NullPointerException before any ad check if the application's
        // AppOpenManager has not been built.
        Objects.requireNonNull(((FBApplication) target.getApplication()).appOpenManager);
        // A loaded interstitial is shown instead of the love value, but only if at least 60,000 ms
        // have passed since interstitialLoadTime; otherwise the love value is computed.
        if (AppOpenManager.interstitialAd != null && AppOpenManager.interstitialAd.isLoaded()
            && !(new Date().getTime() - ((FBApplication) target.getApplication()).appOpenManager.interstitialLoadTime < (1000 * 60))) {
          AppOpenManager.interstitialShowing = true;
          AppOpenManager.interstitialAd.show();
        } else {
          // Only onDateSet sets these tags, so a null tag means that date was never picked.
          if (target.date1.getTag() != null && target.date2.getTag() != null) {
            if (!TextUtils.isEmpty(target.myNameView.getText().toString()) && !TextUtils.isEmpty(target.loverNameView.getText().toString())) {

              // join both name
              String name1 = target.myNameView.getText().toString();
              String name2 = target.loverNameView.getText().toString();


              // Letters are counted over the lowercased names joined by "loves", so the letters of
              // that word add to the counts too.
              String concat = name1.toLowerCase() + "loves" + name2.toLowerCase();
              Pattern pattern = Pattern.compile("[a-z]");
              ArrayList<Integer> shrinkedArrInt = new ArrayList<>();

              Set<Character> calculated = new HashSet<>();

              for (char eachChar : concat.toCharArray()) {
                // Skips characters outside a to z and letters already counted; HashSet.add returns
                // false for a repeat, so each letter yields one count, in order of first
                // appearance.
                if (!pattern.matcher(eachChar + "").matches() || !calculated.add(eachChar))
                  continue;
                int count = 0, index = -1;
                // count the occurrences of each letter once
                while ((index = concat.indexOf(eachChar, index + 1)) != -1)
                  ++count;
                shrinkedArrInt.add(count);
              }

              // calculate
              //[1,2,3,4,5]
              //first..last --->   6 ...
              ArrayList<Integer> tmp;
              // Folds the counts until at most two values remain: each round adds the first and
              // last, the second and second to last, and so on, appending each sum's digits, and
              // an odd middle value is appended alone. For names "a" and "b", "alovesb" gives
              // seven 1s, then [2,2,2,1], then [3,4].
              while (shrinkedArrInt.size() > 2) {
                tmp = new ArrayList<>();
                for (int i = 0; i < shrinkedArrInt.size() / 2; i++) {
                  LoveScrollActivity.splitDigits((shrinkedArrInt.get(i) + shrinkedArrInt.get(shrinkedArrInt.size() - 1 - i)), tmp);
                }
                // if there is extra in center [1,2,3]
                if (shrinkedArrInt.size() % 2 == 1) {
                  LoveScrollActivity.splitDigits(shrinkedArrInt.get(shrinkedArrInt.size() / 2), tmp);
                }
                shrinkedArrInt = new ArrayList<>(tmp);
              }
              Log.i("lovecalc", " > Value of love: " + Arrays.toString(shrinkedArrInt.toArray()).replaceAll("[\\]\\[,\\s]", ""));
              // Arrays.toString gives "[3, 4]", and the regex strips brackets, commas and spaces,
              // leaving "34".
              String result = Arrays.toString(shrinkedArrInt.toArray()).replaceAll("[\\]\\[,\\s]", "");
              // The date1 and date2 extras carry the zodiac signs from the tags, not the formatted
              // dates.
              target.startActivity(new Intent(target, ShowResultsActivity.class)
                      .putExtra("name1", target.myNameView.getText().toString())
                      .putExtra("name2", target.loverNameView.getText().toString())
                      .putExtra("date1", (String) target.date1.getTag())
                      .putExtra("date2", (String) target.date2.getTag())
                      .putExtra("result", result));
              target.overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            } else {
              Toast.makeText(target, R.string.enter_correct_name, Toast.LENGTH_SHORT).show();
            }
          } else {
            Toast.makeText(target, R.string.enter_date, Toast.LENGTH_SHORT).show();
          }
        }
      }
    });
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.date1, "field 'date1' and method 'onDate1Click'");
    target.date1 = Utils.castView(view, R.id.date1, "field 'date1'", TextView.class);
    viewDate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate1Click(p0);
      }
    });
    // date2 reuses onDate1Click, which tells the labels apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.date2, "field 'date2' and method 'onDate1Click'");
    target.date2 = Utils.castView(view, R.id.date2, "field 'date2'", TextView.class);
    viewDate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDate1Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoveScrollActivity target = this.target;
    // A second unbind throws, because the first one clears target and this check sees the null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNameView = null;
    target.loverNameView = null;
    target.calculateLove = null;
    target.mAdView = null;
    target.date1 = null;
    target.date2 = null;

    viewCalculateLove.setOnClickListener(null);
    viewCalculateLove = null;
    viewDate1.setOnClickListener(null);
    viewDate1 = null;
    viewDate2.setOnClickListener(null);
    viewDate2 = null;
  }
}
