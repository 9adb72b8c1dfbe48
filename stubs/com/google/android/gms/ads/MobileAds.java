// Stand-in for the Google Mobile Ads SDK: its set-up and the configuration it keeps.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /** Reports completion later on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Only reports completion; the context is ignored and no set-up of the SDK takes place.
        AdRequest.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
