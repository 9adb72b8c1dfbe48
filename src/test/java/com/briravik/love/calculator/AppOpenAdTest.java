/*
 * Robolectric tests of the app open ad. The first drives real lifecycle moves through the whole
 * cycle: load on start, hold while an interstitial shows, show on return to the foreground, and
 * reload after dismissal. The second pins the four-hour freshness limit by moving appOpenLoadTime.
 */
package com.briravik.love.calculator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;

public class AppOpenAdTest extends AppTestCase {

    /**
     * Four hours in milliseconds: 4 × 3,600,000 = 14,400,000.
     */
    private static final long FOUR_HOURS = 4 * 3600000L;

    /** The app goes to the background and, a while later, comes back. */
    private static void backToForeground(ActivityController<LoveScrollActivity> main) {
        main.pause().stop();
        // One second of looper time passes between stop and restart so the process lifecycle sees
        // a real trip to the background, because ProcessLifecycleOwner dispatches its stop only
        // after a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
    }

    @Test
    public void foregroundLoadsAnAdThenShowsItFreshAndReplacesIt() throws Exception {
        // Sets up ProcessLifecycleOwner through its provider so foreground moves in this test
        // reach the manager's process observer.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<LoveScrollActivity> main = this.<LoveScrollActivity>launcher().setup();
        AppOpenManager manager = app.appOpenManager;
        // Idling finishes the ad load begun at startup, so the manager holds an ad afterwards.
        idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        // While an interstitial shows, the fresh ad is kept for later.
        AppOpenManager.interstitialShowing = true;
        backToForeground(main);
        idle();
        assertSame(first, manager.appOpenAd);

        AppOpenManager.interstitialShowing = false;
        backToForeground(main);
        // The ad is marked as showing straight after resume, before any idle; after idling, the ad
        // has been dismissed, so AppOpenAdCallback has cleared the flag and a different ad has
        // been loaded.
        assertTrue(AppOpenManager.appOpenShowing);
        idle();
        assertFalse(AppOpenManager.appOpenShowing);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void appOpenAdIsFreshForLessThanFourHours() {
        AppOpenManager manager = app.appOpenManager;
        assertFalse(manager.isAppOpenAdAvailable());
        manager.loadAppOpenAd();
        idle();
        assertTrue(manager.isAppOpenAdAvailable());
        // One minute inside the limit still counts as fresh, but exactly four hours old does not,
        // so the bound is exclusive.
        manager.appOpenLoadTime = new Date().getTime() - FOUR_HOURS + 60000;
        assertTrue(manager.isAppOpenAdAvailable());
        manager.appOpenLoadTime = new Date().getTime() - FOUR_HOURS;
        assertFalse(manager.isAppOpenAdAvailable());
    }
}
