/*
 * Boots the launcher activity step by step, prints every visible text or hint in its view tree,
 * and then checks the startup wiring. That covers the ads test devices, one AppOpenManager
 * tracking the current activity, the process lifecycle and the network, and the main screen's
 * banner, stored data, hidden fab and name-field keyboard actions.
 */
package com.briravik.love.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a device does and prints what its main screen shows (the README's start
 * command).
 */
public class AppStartTest extends AppTestCase {

    @Test
    public void startsAndShowsTheMainScreen() throws Exception {
        ActivityController<LoveScrollActivity> launcher = launcher();
        LoveScrollActivity activity = launcher.create().get();
        // Checked right after create and before start: the calculate button already has an
        // animation attached; the next line finishes the same steps that setup runs.
        assertNotNull(activity.calculateLove.getAnimation());
        launcher.start().postCreate(null).resume().visible();
        idle();

        System.out.println("Started " + app.getClass().getSimpleName() + ", main screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());

        // The ads SDK set up, one AppOpenManager watching activities, the process and the network.
        assertEquals(4, MobileAds.getRequestConfiguration().getTestDeviceIds().size());
        AppOpenManager manager = app.appOpenManager;
        assertSame(activity, manager.currentActivity);
        // There is exactly one process observer, which holds only because AppTestCase's endProcess
        // swaps in a fresh registry after each test; otherwise observers from earlier tests would
        // add up.
        assertEquals(1, ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount());
        assertEquals(app.getString(R.string.admob_interstitial_quotes_list), AppOpenManager.interstitialAd.getAdUnitId());
        // The Merlin registrar holds one connectable, and it is the NetworkConnectListener, so a
        // connection leads to an interstitial load.
        assertEquals(1, manager.merlin.registrar.connectables.registerables.size());
        assertTrue(manager.merlin.registrar.connectables.registerables.get(0) instanceof NetworkConnectListener);

        // The screen is bound and set up.
        assertNotNull(activity.getSupportActionBar());
        assertEquals(View.VISIBLE, activity.mAdView.getVisibility());
        // The default preferences hold a JSON object with twelve keys under "data"; if the entry
        // were absent, the "" default would make new JSONObject throw JSONException.
        String data = PreferenceManager.getDefaultSharedPreferences(activity).getString("data", "");
        assertEquals(12, new JSONObject(data).length());
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
        // The IME Next action on the first name moves focus to the second through
        // MyNameEditorActionListener.
        activity.myNameView.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(activity.loverNameView.hasFocus());
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first, so that its being hidden after Done is something the test
        // can observe.
        keyboard.showSoftInput(activity.loverNameView, 0);
        activity.loverNameView.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    /**
     * Depth-first walk that skips an invisible or gone view along with its whole subtree. A
     * TextView prints its text, or its hint when the text is empty, and prints nothing when both
     * are empty.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
