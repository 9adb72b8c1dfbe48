// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Binder;
import android.os.IBinder;

/**
 * While bound, watches connectivity and tells the callback manager that the connection hands it of
 * each connect, starting with the state at the time it is handed.
 */
public class MerlinService extends Service {

    private final IBinder binder = new LocalBinder();
    private ConnectivityManager connectivityManager;
    private NetworkCallback callback;

    public class LocalBinder extends Binder {
        public MerlinService getService() {
            return MerlinService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void watch(ConnectCallbackManager connectCallbackManager) {
        stopWatching();
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        callback = new NetworkCallback(connectCallbackManager);
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        if (isConnected()) {
            connectCallbackManager.onConnect();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        stopWatching();
        return false;
    }

    private void stopWatching() {
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
            callback = null;
        }
    }

    private boolean isConnected() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Reports the network changes that the system calls back with. */
    private class NetworkCallback extends ConnectivityManager.NetworkCallback {
        private final ConnectCallbackManager connectCallbackManager;

        NetworkCallback(ConnectCallbackManager connectCallbackManager) {
            this.connectCallbackManager = connectCallbackManager;
        }

        @Override
        public void onAvailable(Network network) {
            connectCallbackManager.onConnect();
        }

        @Override
        public void onLost(Network network) {
            // Another network may still be connected.
            if (isConnected()) {
                connectCallbackManager.onConnect();
            }
        }
    }
}
