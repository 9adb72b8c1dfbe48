/*
 * Tests ShowResultsActivity using the intent a real calculate click produces. It covers the
 * heading, the message with and without stored messages, the wave count and fades, dismissing back
 * to the main screen, the rate link with and without a store, and ButterKnife unbinding.
 */
package com.briravik.love.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class ResultsScreenTest extends AppTestCase {

    /** The results screen as the main screen's calculate click starts it. */
    private ShowResultsActivity results(String name1, String name2) throws ClassNotFoundException {
        LoveScrollActivity main = open();
        calculate(main, name1, name2);
        // Built from the exact intent the main screen started, so the extras are the ones the app
        // itself produces.
        return Robolectric.buildActivity(ShowResultsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsHeadingMessageAndCountsTheWaveUpToTheScore() throws Exception {
        ShowResultsActivity activity = results("Romeo", "Juliet");
        assertEquals("Romeo & Juliet", activity.nameHeading.getText().toString());
        // Romeo and Juliet score 99; the message is the compatible_result line with the name and
        // score, then a newline, then a line from the stored data.
        assertEquals("You are 99% compatible with Juliet.\nTwo flames burn bright.",
                activity.messageView.getText().toString());
        // The message holder starts fully transparent and fades in only after the count finishes.
        assertEquals(0f, activity.loveHolder.getAlpha(), 0f);

        // Fifteen seconds of looper time is enough for the count to reach the score and for the
        // fades to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // The tick after 99% starts the fades of the message and the buttons.
        assertEquals(100, activity.progress);
        assertEquals(1f, activity.nameHeading.getAlpha(), 0f);
        assertEquals(1f, activity.loveHolder.getAlpha(), 0f);
        assertEquals(1f, activity.buttonsHolder.getAlpha(), 0f);

        // With no stored messages, the compatible_result line shows alone.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("data").commit();
        // A second activity built from the same intent picks up the change, because the message is
        // built during setup.
        assertEquals("You are 99% compatible with Juliet.\n", Robolectric.buildActivity(ShowResultsActivity.class,
                activity.getIntent()).setup().get().messageView.getText().toString());
    }

    @Test
    public void dismissReturnsToTheMainScreen() throws Exception {
        ShowResultsActivity activity = results("a", "b");
        // Dismiss starts the main screen with CLEAR_TOP, which removes activities above an
        // existing main screen, and finishes this activity.
        activity.dismiss.performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoveScrollActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheMarketOrWithoutAStoreTheWebPage() throws Exception {
        ShowResultsActivity activity = results("a", "b");
        View rate = activity.findViewById(R.id.rateApp);
        rate.performClick();
        idle();
        // Without checkActivities, Robolectric records any started intent without resolving it, so
        // the market link shows up here.
        assertEquals("market://details?id=com.briravik.love.calculator",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Only a browser is installed.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit intents resolve only to activities whose filter has the DEFAULT category, so
        // the browser needs it alongside VIEW and the http scheme.
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, web);
        rate.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.briravik.love.calculator",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void unbindClearsTheBindingsOnlyOnce() throws Exception {
        ShowResultsActivity activity = results("a", "b");
        View rate = activity.findViewById(R.id.rateApp);
        // A second binding yields its own Unbinder; its unbind nulls every view field and removes
        // the rate listener, and calling it again throws IllegalStateException.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();

        assertTrue(activity.nameHeading == null && activity.waveProgress == null && activity.progressLayout == null
                && activity.messageView == null && activity.loveHolder == null && activity.dismiss == null
                && activity.buttonsHolder == null);
        assertFalse(rate.hasOnClickListeners());
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
