/*
 * A single shared instance is the ads SDK's initialization callback; its method ignores the
 * status, so no code here waits on or reacts to initialization finishing.
 */
package com.briravik.love.calculator;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ads SDK set up in FBApplication is ready; the ads load on their own.
 */
public class AdsInitializationListener implements OnInitializationCompleteListener {

    public static final AdsInitializationListener INSTANCE = new AdsInitializationListener();

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
