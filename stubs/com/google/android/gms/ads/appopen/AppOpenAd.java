// Stand-in for the Google Mobile Ads SDK: the ad shown when the app comes to the foreground.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private AppOpenAd() {
    }

    /** Loads through an InterstitialAd, which has the same outcome for the same request. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // The orientation argument is ignored in this stub.
        InterstitialAd loader = new InterstitialAd(context);
        loader.setAdUnitId(adUnitId);
        loader.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAppOpenAdLoaded(new AppOpenAd());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                callback.onAppOpenAdFailedToLoad(loadAdError);
            }
        });
        loader.loadAd(request);
    }

    /** Reports the ad showing at once; the user's closing it is reported later. */
    public void show(Activity activity, FullScreenContentCallback callback) {
        // The activity is ignored and nothing is displayed; the real SDK shows the ad in that
        // activity.
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
