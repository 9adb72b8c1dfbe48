/*
 * A Merlin connectable that asks AppOpenManager to load an interstitial every time the network
 * connects, not only the first time.
 */
package com.briravik.love.calculator;

import com.novoda.merlin.Connectable;

/**
 * Told by the network watch when the network connects; loads the interstitial then.
 */
public class NetworkConnectListener implements Connectable {

    public final AppOpenManager appOpenManager;

    public NetworkConnectListener(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onConnect() {
        appOpenManager.loadInterstitialAd();
    }
}
