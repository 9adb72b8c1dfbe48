package com.briravik.love.calculator;

import c.c.a.c_2;

/**
 * Told by the network watch when the network connects; loads the interstitial then.
 */
public class NetworkConnectListener implements c_2 {

    public final AppOpenManager appOpenManager;

    public NetworkConnectListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        appOpenManager.loadInterstitialAd();
    }
}
