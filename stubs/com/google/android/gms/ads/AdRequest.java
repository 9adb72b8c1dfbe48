// Stand-in for the Google Mobile Ads SDK (not served by Maven Central in the API this app uses):
// a load succeeds when the device has a connected network, fails otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

    /** Error code of a load that failed because the device has no connected network. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** What an ad does with the outcome of its load. */
    interface Outcome {
        void loaded();

        void failed(LoadAdError error);
    }

    /** Loads for this request; the outcome is delivered later on the main looper. */
    void load(Context context, Outcome outcome) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        post(() -> {
            if (connected) {
                outcome.loaded();
            } else {
                outcome.failed(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "No network connection."));
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
