/*
 * Load callbacks for the main screen's banner: a loaded ad makes mAdView visible, and a failed
 * load sets it GONE so the banner takes no layout space.
 */
package com.briravik.love.calculator;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the banner once an ad has loaded and takes it out of the way when none could be loaded.
 */
public class BannerAdListener extends AdListener {

    public final LoveScrollActivity activity;

    public BannerAdListener(LoveScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The null checks cover the case where the bindings were cleared.
        if (activity.mAdView != null)
            activity.mAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // GONE rather than INVISIBLE also frees the banner's space; MainScreenTest's no-network
        // case checks for it.
        if (activity.mAdView != null)
            activity.mAdView.setVisibility(View.GONE);
    }
}
