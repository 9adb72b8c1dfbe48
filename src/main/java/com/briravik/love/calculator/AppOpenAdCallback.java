/*
 * Full-screen callbacks for the app open ad. They keep AppOpenManager's static showing flag in
 * step with the ad on screen, and after a dismissal they drop the used ad and request the next
 * one.
 */
package com.briravik.love.calculator;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Marks the app open ad as showing while it is on screen; once it is closed the used ad is
 * cleared and the next one loaded.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is static, so every holder reads the same value without needing the manager
        // instance.
        AppOpenManager.appOpenShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.appOpenShowing = false;
        appOpenManager.loadAppOpenAd();
    }
}
