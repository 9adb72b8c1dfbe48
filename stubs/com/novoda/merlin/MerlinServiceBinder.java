// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Binds MerlinService through one connection, made on the first bind and kept. */
public class MerlinServiceBinder {
    public final Context context;
    public final ConnectCallbackManager connectCallbackManager;
    public final ResponseCodeValidator validator;
    public MerlinServiceConnection merlinServiceConnection;

    public MerlinServiceBinder(Context context, ConnectCallbackManager connectCallbackManager,
                               Endpoint endpoint, ResponseCodeValidator validator) {
        this.context = context;
        this.connectCallbackManager = connectCallbackManager;
        this.validator = validator;
    }

    /** Unbinds the service; nothing happens when it is not bound. */
    public void unbind() {
        if (merlinServiceConnection == null) {
            return;
        }
        try {
            context.unbindService(merlinServiceConnection);
        } catch (IllegalArgumentException notBound) {
            // Android refuses to unbind a connection that is not bound.
        }
    }

    /**
     * Hands the callback manager to the bound service. The endpoint and validator are taken but
     * not used: this stand-in asks the system whether the network is connected instead of
     * fetching the endpoint.
     */
    public static class MerlinServiceConnection implements ServiceConnection {
        public final ConnectCallbackManager connectCallbackManager;

        public MerlinServiceConnection(Context context, ConnectCallbackManager connectCallbackManager,
                                       Endpoint endpoint, ResponseCodeValidator validator) {
            this.connectCallbackManager = connectCallbackManager;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof MerlinService.LocalBinder) {
                ((MerlinService.LocalBinder) binder).getService().watch(connectCallbackManager);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
