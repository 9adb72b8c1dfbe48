/*
 * Keeps the app's full-screen ads and a connectivity watch for the whole process, and
 * FBApplication builds it once. The constructor wires a Merlin connectivity monitor by hand,
 * registers itself for activity callbacks and process lifecycle events, and creates the shared
 * interstitial. Activity start and resume record currentActivity, and every activity pause unbinds
 * the monitor, which the next resume binds again through onResume. On each process ON_START,
 * onStart either loads an app-open ad or shows the held one over currentActivity. The calculate
 * button's click handler also reads and sets the static interstitial and its showing flag.
 */
package com.briravik.love.calculator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.novoda.merlin.ConnectCallbackManager;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Endpoint;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinMissingRegisterablesException;
import com.novoda.merlin.MerlinService;
import com.novoda.merlin.MerlinServiceBinder;
import com.novoda.merlin.Register;
import com.novoda.merlin.Registrar;
import com.novoda.merlin.ResponseCodeValidator;

import java.util.Date;
import java.util.Locale;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static so the calculate click handler can check isLoaded and show it without a manager
     * reference; loadInterstitialAd swaps in a fresh instance.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Assembled by hand in the constructor; onResume and the pause handlers reach into its binder
     * to bind and unbind the service.
     */
    public final Merlin merlin;
    public final String adUnitId;
    public final FBApplication application;
    /**
     * Read together with appOpenLoadTime: isAppOpenAdAvailable needs both a non-null ad and a load
     * time less than four hours old.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Set on every activity start and resume and cleared when any activity is destroyed, so it is
     * null from a destroy until the next start or resume; onStart passes it to show.
     */
    public Activity currentActivity;

    public static boolean appOpenShowing = false;//set to true whenever it is showing and false again when the ad has been closed.
    /**
     * The calculate click handler sets this true just before showing the interstitial, and onStart
     * then leaves the app-open ad unshown.
     */
    public static boolean interstitialShowing = false;//set to true whenever it is showing and false again when the ad has been closed.
    public long appOpenLoadTime = 0;
    /**
     * Compared in the calculate click handler, which shows an interstitial only once 60,000 ms
     * have passed since this time.
     */
    public long interstitialLoadTime = 0;

    public AppOpenManager(FBApplication application,
                          String admobAppOpenAdUnitId) {
        this.application = application;
        this.adUnitId = admobAppOpenAdUnitId;

        ResponseCodeValidator validator = new ResponseCodeValidator.CaptivePortalEndpointResponseCodeValidator();

        Register<Connectable> connectableRegister = new Register<>();
        ConnectCallbackManager connectCallbackManager = new ConnectCallbackManager(connectableRegister);
        MerlinServiceBinder merlinServiceBinder = new MerlinServiceBinder(application, connectCallbackManager, Endpoint.DEFAULT_ENDPOINT, validator);
        // Only a connectable register is supplied; the two null slots leave no register for any
        // other kind of Merlin listener.
        Registrar registrar = new Registrar(connectableRegister, null, null);
        merlin = new Merlin(merlinServiceBinder, registrar);

        // Both registrations are needed: the activity callbacks track currentActivity and rebind
        // the monitor, while the process observer drives onStart and the process-wide pause and
        // resume.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Created with its unit id but with no listener and no load here; loadInterstitialAd
        // replaces it with an instance that has both.
        interstitialAd = new InterstitialAd(application);
        interstitialAd.setAdUnitId(application.getString(R.string.admob_interstitial_quotes_list));

        // register a listener that is notified when the network connects
        NetworkConnectListener connectListener = new NetworkConnectListener(this);
        Register<Connectable> connectables = merlin.registrar.connectables;
        // Without a connectable register the listener could not be added, so construction fails
        // with Merlin's own exception.
        if (connectables == null) {
            String message = String.format(Locale.ENGLISH,
                    "You must call Merlin.Builder.with%sCallbacks before registering a %s", Connectable.class.getSimpleName(),
                    Connectable.class.getSimpleName());
            throw new MerlinMissingRegisterablesException(message);
        }
        // The contains check keeps an equal listener from being added to the register a second
        // time.
        if (!connectables.registerables.contains(connectListener)) {
            connectables.registerables.add(connectListener);
        }
    }

    public void loadAppOpenAd() {
        // Do not load ad if there is an unused ad.
        if (isAppOpenAdAvailable()) {
            return;
        }

        // A fresh callback on each load; on success it stores the ad and stamps appOpenLoadTime
        // with the current time in milliseconds, which starts the four-hour window.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                AppOpenManager.this.appOpenAd = appOpenAd;
                AppOpenManager.this.appOpenLoadTime = (new Date()).getTime();
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                // Drops any held ad, so isAppOpenAdAvailable reports false and the next onStart
                // loads again.
                appOpenAd = null;
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public boolean isAppOpenAdAvailable() {
        // A loaded app open ad is only used within four hours of loading.
        long dateDifference = (new Date()).getTime() - this.appOpenLoadTime;
        long numMilliSecondsPerHour = 3600000;
        // For example, an ad loaded 3 hours ago gives 10,800,000 ms, below the 14,400,000 ms
        // limit, so it is available; after 5 hours it is not, and onStart loads a new one.
        return appOpenAd != null && (dateDifference < (numMilliSecondsPerHour * 4));
    }

    /**
     * Each close clears interstitialShowing, nulls the ad and calls this method again, so a new
     * interstitial starts loading after every showing.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(application);
        interstitialAd.setAdUnitId(application.getString(R.string.admob_interstitial_quotes_list));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialShowing = false;
                interstitialAd = null;
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        AdRequest request = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(request);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
    @Override
    public void onActivityPaused(Activity activity) {
        // Paired with onActivityResumed: each activity pause unbinds the connectivity service and
        // the next resume binds it again.
        merlin.unbind();
    }
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // binds the watch again, as each activity's pause unbinds it
        onResume();
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }
    @Override
    public void onActivityStopped(Activity activity) {

    }

    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        merlin.unbind();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // bind the connectivity monitoring service
        MerlinServiceBinder serviceBinder = merlin.merlinServiceBinder;
        // The service connection is created once and reused by every later bind.
        if (serviceBinder.merlinServiceConnection == null) {
            serviceBinder.merlinServiceConnection = new MerlinServiceBinder.MerlinServiceConnection(serviceBinder.context, serviceBinder.connectCallbackManager, Endpoint.DEFAULT_ENDPOINT, serviceBinder.validator);
        }
        Intent intent = new Intent(serviceBinder.context, MerlinService.class);
        // BIND_AUTO_CREATE starts MerlinService if it is not already running.
        serviceBinder.context.bindService(intent, serviceBinder.merlinServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // An app-open ad already on screen, or none usable (absent or older than four hours),
        // leads to a load instead of a show; a usable ad is shown only while no interstitial is
        // up.
        if (AppOpenManager.appOpenShowing || !isAppOpenAdAvailable()) {
            loadAppOpenAd();
        } else if (!AppOpenManager.interstitialShowing) {
            FullScreenContentCallback callback = new AppOpenAdCallback(this);
            appOpenAd.show(currentActivity, callback);
        }
    }
}
