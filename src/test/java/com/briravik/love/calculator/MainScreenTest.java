/*
 * Drives LoveScrollActivity as a user would. It covers the date pickers and their zodiac tags,
 * calculate's validation and score intents, an interstitial taking the calculate click, the exit
 * dialog on back, the banner hiding when offline, the settings item, ButterKnife unbinding, sign
 * boundaries and digit splitting.
 */
package com.briravik.love.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class MainScreenTest extends AppTestCase {

    /**
     * Clicking the field opens the picker dialog; the date is then set and OK pressed, and the
     * idles let the dialog appear and the date come back through onDateSet.
     */
    private static void pick(TextView field, int year, int month, int day) {
        field.performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void datePickersFillTheirOwnFieldWithDateAndSign() throws Exception {
        LoveScrollActivity activity = open();
        pick(activity.date1, 1990, Calendar.JULY, 23);
        // March 19 is the last day before Aries, so this field gets Pisces.
        pick(activity.date2, 1992, Calendar.MARCH, 19);
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
        // The expected text uses the default locale's short date format, so the check holds under
        // whatever locale the test runs in.
        assertEquals(format.format(new GregorianCalendar(1990, Calendar.JULY, 23).getTime()), activity.date1.getText().toString());
        assertEquals("Leo", activity.date1.getTag());
        assertEquals(format.format(new GregorianCalendar(1992, Calendar.MARCH, 19).getTime()), activity.date2.getText().toString());
        assertEquals("Pisces", activity.date2.getTag());
    }

    @Test
    public void calculateStartsTheResultsWithTheScoreOrAsksForWhatIsMissing() throws Exception {
        LoveScrollActivity activity = open();
        // With nothing filled in, the date message appears, so dates are checked before names.
        activity.calculateLove.performClick();
        idle();
        assertEquals(activity.getString(R.string.enter_date), ShadowToast.getTextOfLatestToast());
        // With the dates set but an empty first name, the enter_correct_name message shows and
        // nothing is started.
        calculate(activity, "", "b");
        assertEquals(activity.getString(R.string.enter_correct_name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        calculate(activity, "a", "b");
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowResultsActivity.class.getName(), results.getComponent().getClassName());
        // The intent carries both names, the signs for the two dates and the score, all as
        // strings; "a" and "b" score 34.
        assertEquals("a b Leo Aries 34", results.getStringExtra("name1") + " " + results.getStringExtra("name2") + " "
                + results.getStringExtra("date1") + " " + results.getStringExtra("date2") + " " + results.getStringExtra("result"));
        // Counts [5,1,1,1,1,1,5]: the end pair sums to 10, which goes on as the digits 1 and 0.
        calculate(activity, "aaaaa", "bbbbb");
        assertEquals("42", shadowOf(activity).getNextStartedActivity().getStringExtra("result"));
    }

    @Test
    public void loadedInterstitialShowsInsteadOfTheScoreAndIsReplacedWhenClosed() throws Exception {
        LoveScrollActivity activity = open();
        // The interstitial is loaded explicitly, and idling lets the load finish so the ad is
        // ready to take the next calculate click.
        app.appOpenManager.loadInterstitialAd();
        idle();
        InterstitialAd loaded = AppOpenManager.interstitialAd;
        assertTrue(loaded.isLoaded());
        calculate(activity, "a", "b");
        // No results screen starts when the interstitial takes the click; afterwards the shown ad
        // is no longer loaded, the flag is off, and a different, loaded ad has replaced it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(loaded.isLoaded() || AppOpenManager.interstitialShowing);
        assertNotSame(loaded, AppOpenManager.interstitialAd);
        assertTrue(AppOpenManager.interstitialAd.isLoaded());

        // Within a minute of interstitialLoadTime the ad waits and the score is computed.
        app.appOpenManager.interstitialLoadTime = new Date().getTime();
        calculate(activity, "a", "b");
        assertEquals("34", shadowOf(activity).getNextStartedActivity().getStringExtra("result"));
    }

    @Test
    public void backShowsTheExitDialogWithItsRateDismissAndExitButtons() throws Exception {
        LoveScrollActivity activity = open();
        // About one dialog in five is built with the rate button.
        for (int tries = 0; tries < 200 && (activity.dialog == null
                || activity.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility() != View.VISIBLE); tries++) {
            // Clearing the field makes onBackPressed build a new dialog instead of reshowing the
            // existing one, which the later assertSame shows it otherwise does; at one chance in
            // five, 200 misses in a row are very unlikely.
            activity.dialog = null;
            activity.onBackPressed();
        }
        AlertDialog dialog = activity.dialog;
        // The title is looked up by AppCompat's alertTitle id because AlertDialog has no getter
        // for it.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.confirm_exit), title.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // Rate starts the store's market URI for this package.
        assertEquals("market://details?id=com.briravik.love.calculator", shadowOf(activity).getNextStartedActivity().getDataString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Negative dismisses the dialog and leaves the activity running.
        assertFalse(dialog.isShowing() || activity.isFinishing());
        activity.onBackPressed();
        // A second back press shows the same dialog instance rather than building another.
        assertSame(dialog, activity.dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsOutOfTheWayWhenNoAdLoads() throws Exception {
        // With no active network, the banner ad fails to load and BannerAdListener sets it GONE.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LoveScrollActivity activity = open();
        idle();
        assertEquals(View.GONE, activity.mAdView.getVisibility());
    }

    @Test
    public void settingsItemIsHandled() throws Exception {
        // True means the activity reports the settings item as handled.
        assertTrue(open().onOptionsItemSelected(new RoboMenuItem(R.id.action_settings)));
    }

    @Test
    public void unbindClearsTheBindingsOnlyOnce() throws Exception {
        LoveScrollActivity activity = open();
        // The views are kept before unbinding, because unbind nulls the fields that held them.
        View calculate = activity.calculateLove;
        View date1 = activity.date1;
        // Binding again returns a separate Unbinder for the same activity; its unbind nulls every
        // bound field and removes the click listeners, and a second call throws
        // IllegalStateException.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertTrue(activity.myNameView == null && activity.loverNameView == null && activity.calculateLove == null
                && activity.mAdView == null && activity.date1 == null && activity.date2 == null);
        assertFalse(calculate.hasOnClickListeners() || date1.hasOnClickListeners());
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    @Test
    public void zodiacSignsChangeOnTheirFirstDays() throws Exception {
        LoveScrollActivity activity = open();
        String[] signs = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo",
                "Virgo", "Libra", "Scorpio", "Sagittarius"};
        // Month and first day of each sign above.
        int[] starts = {12, 22, 1, 20, 2, 18, 3, 20, 4, 20, 5, 21, 6, 21, 7, 23, 8, 23, 9, 23, 10, 23, 11, 22};
        // Each sign must hold on its own first day, and the day before must give the previous
        // sign, with (i + 11) % 12 wrapping Capricorn back to Sagittarius; for example, i = 3
        // checks that March 20 is Aries and March 19 is Pisces.
        for (int i = 0; i < signs.length; i++) {
            assertEquals(signs[i], activity.getZodiacSign(starts[2 * i], starts[2 * i + 1]));
            assertEquals(signs[(i + 11) % 12], activity.getZodiacSign(starts[2 * i], starts[2 * i + 1] - 1));
        }
        // January 1 lies inside Capricorn's span across the year end, a date the loop never tests.
        assertEquals("Capricorn", activity.getZodiacSign(1, 1));
    }

    @Test
    public void splitDigitsAppendsTheDigitsInOrder() {
        ArrayList<Integer> digits = new ArrayList<>(Arrays.asList(7));
        // 103 appends 1, 0 and 3 after the existing 7; splitting 0 appends nothing, and the second
        // result still containing 1, 0, 3 shows the list passed in was changed.
        assertEquals(Arrays.asList(7, 1, 0, 3), LoveScrollActivity.splitDigits(103, digits));
        assertEquals(Arrays.asList(7, 1, 0, 3), LoveScrollActivity.splitDigits(0, digits));
    }
}
