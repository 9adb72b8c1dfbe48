// Stand-in for the network-watch library com.novoda:merlin, under the app's shrunk names.
package c.c.a;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device's active network is connected; b is the shared default. */
public class l {
    public static final l b = new l();

    public boolean a(ConnectivityManager connectivityManager) {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
