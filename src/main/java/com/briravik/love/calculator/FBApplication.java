/*
 * Application entry point that sets up the Mobile Ads SDK before any ad is created, then builds
 * the process-wide AppOpenManager with the app-open unit id from resources.
 */
package com.briravik.love.calculator;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

public class FBApplication extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AdsInitializationListener.INSTANCE);
        // Requests from the listed test devices get test ads; the configuration is installed
        // before AppOpenManager is built, so its requests use it.
        RequestConfiguration configuration = MobileAds.getRequestConfiguration()
                .toBuilder()
                .setTestDeviceIds(Arrays.asList(
                        "AAF6644A73965C689FFE4682BC4C688F"
                        , "621D2737B03562BBD0324FC01F4E2CA4"
                        , "8030AB7CB7AD7ADDDF89F44516A9409A"
                        , "DD93D86EDB58930EA0290B616DE9367F"))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        appOpenManager = new AppOpenManager(this, getString(R.string.admob_open_ad));
    }

    public static final int DEFAULT_VALUE = 0;

}
