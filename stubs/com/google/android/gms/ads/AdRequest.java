// Stand-in for the Google Mobile Ads SDK (not served by Maven Central in the API this app uses):
// a load succeeds when the device has a connected network, fails otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Loads for this request; the outcome is delivered later on the main looper. */
    void load(Context context, AdListener outcome) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // The outcome here rests only on whether a network is connected; the real SDK requests an
        // ad from its servers and can fail even when connected.
        boolean connected = network != null && network.isConnected();
        post(() -> {
            if (connected) {
                outcome.onAdLoaded();
            } else {
                outcome.onAdFailedToLoad(new LoadAdError("No network connection."));
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
