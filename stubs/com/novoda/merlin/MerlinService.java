// Stand-in for the network-watch library (com.novoda:merlin, not served by Maven Central).
package com.novoda.merlin;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Binder;
import android.os.IBinder;

import c.c.a.b0;
import c.c.a.b_2;
import c.c.a.l;

/**
 * While bound, watches connectivity and reports each change to the receiver that the connection
 * hands it, starting with the state at the time it is handed.
 */
public class MerlinService extends Service {

    private final IBinder binder = new LocalBinder();
    private ConnectivityManager connectivityManager;
    private b0 callback;

    public class LocalBinder extends Binder {
        public MerlinService getService() {
            return MerlinService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void watch(b_2 receiver, l connectedCheck, b0.a_2 factory) {
        stopWatching();
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        callback = factory.a(receiver, connectedCheck, connectivityManager);
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        receiver.a(connectedCheck.a(connectivityManager));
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
}
