/*
 * Base class for the app tests. Each test gets the running FBApplication, helpers to build the
 * launcher activity, fill in and submit the main screen and drain the main looper, and an
 * after-step that resets static state between tests.
 */
package com.briravik.love.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Calendar;

/**
 * Runs the app as a device does: Robolectric starts the Application named in the manifest, and
 * launcher() builds the LAUNCHER activity that the package manager finds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected FBApplication app;

    @Before
    public void startApp() {
        // The cast assumes the manifest names FBApplication; any other Application class fails
        // here with ClassCastException.
        app = (FBApplication) RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> launcher() throws ClassNotFoundException {
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next line would then throw NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name so tests follow the manifest instead of a hard-coded class;
        // the unchecked cast relies on the caller's T matching it.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected LoveScrollActivity open() throws ClassNotFoundException {
        // setup runs create, start, postCreate, resume and visible in that order.
        return this.<LoveScrollActivity>launcher().setup().get();
    }

    /** Gives the main screen two names and the birth dates of a Leo and an Aries, and clicks calculate. */
    protected static void calculate(LoveScrollActivity main, String name1, String name2) {
        // July 23 and March 20 are the first days of Leo and Aries, as
        // zodiacSignsChangeOnTheirFirstDays pins down; months are zero-based Calendar constants.
        main.onDateSet(R.id.date1, 1990, Calendar.JULY, 23);
        main.onDateSet(R.id.date2, 1992, Calendar.MARCH, 20);
        main.myNameView.setText(name1);
        main.loverNameView.setText(name2);
        main.calculateLove.performClick();
        // Idling runs the posted work, so the click's outcome, such as a started intent or a
        // toast, exists before the caller checks it.
        idle();
    }

    protected static void idle() {
        // Runs every task already due on the main looper without moving the clock; delayed tasks
        // need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric keeps static state from test to test, where a device starts a new process: the
     * process lifecycle and the ad flags are put back as a new process has them.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        idle(); // lets ButterKnife take clicks again
        Object owner = ProcessLifecycleOwner.get();
        set(owner, "mRegistry", new LifecycleRegistry(ProcessLifecycleOwner.get()));
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
        // These flags are static, so one test's showing state would otherwise leak into the next.
        AppOpenManager.appOpenShowing = false;
        AppOpenManager.interstitialShowing = false;
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        // getDeclaredField searches only the object's own class, not its superclasses.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
