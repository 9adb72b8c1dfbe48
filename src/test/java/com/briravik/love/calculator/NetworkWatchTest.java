/*
 * Checks the network watch end to end. Starting offline, the Merlin service registers one
 * connectivity callback and no interstitial loads. Reporting a connected Wi-Fi network through
 * that callback loads one via NetworkConnectListener, and pausing the main activity unbinds
 * Merlin's service connection.
 */
package com.briravik.love.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.novoda.merlin.MerlinService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

public class NetworkWatchTest extends AppTestCase {

    @Test
    public void connectingLoadsTheInterstitialAndPauseUnbindsTheWatch() throws Exception {
        // Sets up ProcessLifecycleOwner so that lifecycle moves in this test reach AppOpenManager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The host's part: the bound service hands out its binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MerlinService.class),
                Robolectric.setupService(MerlinService.class).onBind(null));
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        // Starting offline means the load at launch fails, so a loaded interstitial afterwards can
        // come only from the connect callback.
        network.setActiveNetworkInfo(null);

        ActivityController<LoveScrollActivity> main = this.<LoveScrollActivity>launcher().setup();
        idle();
        assertEquals(1, network.getNetworkCallbacks().size());
        assertFalse(AppOpenManager.interstitialAd.isLoaded());

        // The active network is switched to connected Wi-Fi before the callbacks fire, so any
        // check of the active network during them sees a connection.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Robolectric does not call registered network callbacks itself, so the test calls
        // onAvailable on each one.
        for (ConnectivityManager.NetworkCallback callback : network.getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        idle();
        assertTrue(AppOpenManager.interstitialAd.isLoaded());

        // Pausing the activity unbinds Merlin's service connection, and the application shadow
        // records the unbind.
        main.pause();
        assertTrue(shadowOf(app).getUnboundServiceConnections()
                .contains(app.appOpenManager.merlin.merlinServiceBinder.merlinServiceConnection));
    }
}
