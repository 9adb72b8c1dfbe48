// Stand-in for the network-watch library com.novoda:merlin, under the app's shrunk names.
package c.c.a;

import android.net.ConnectivityManager;
import android.net.Network;

/** Reports the network changes that the system calls back with; a_2 makes one. */
public class b0 extends ConnectivityManager.NetworkCallback {
    public final b_2 a;
    public final l b;
    public final ConnectivityManager c;

    b0(b_2 receiver, l connectedCheck, ConnectivityManager connectivityManager) {
        this.a = receiver;
        this.b = connectedCheck;
        this.c = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        a.a(true);
    }

    @Override
    public void onLost(Network network) {
        // Another network may still be connected.
        a.a(b.a(c));
    }

    public static class a_2 {
        public b0 a(b_2 receiver, l connectedCheck, ConnectivityManager connectivityManager) {
            return new b0(receiver, connectedCheck, connectivityManager);
        }
    }
}
