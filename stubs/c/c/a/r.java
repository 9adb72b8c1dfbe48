// Stand-in for the network-watch library com.novoda:merlin, under the app's shrunk names.
package c.c.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.novoda.merlin.MerlinService;

/** Binds MerlinService: a is the Context, b the receiver, c_4 the factory, d the connection. */
public class r {
    public final Context a;
    public final c.c.a.b_2 b;
    public final b0.a_2 c_4;
    public b_2 d;

    public r(Context context, c.c.a.b_2 receiver, l connectedCheck, b0.a_2 factory) {
        this.a = context;
        this.b = receiver;
        this.c_4 = factory;
    }

    /** Unbinds the service; nothing happens when it is not bound. */
    public void a() {
        if (d == null) {
            return;
        }
        try {
            a.unbindService(d);
        } catch (IllegalArgumentException notBound) {
            // Android refuses to unbind a connection that is not bound.
        }
    }

    /** The connection, which hands the receiver, the check and the factory to the bound service. */
    public static class b_2 implements ServiceConnection {
        public final Context a;
        public final c.c.a.b_2 b;
        public final l c;
        public final b0.a_2 d;

        public b_2(Context context, c.c.a.b_2 receiver, l connectedCheck, b0.a_2 factory) {
            this.a = context;
            this.b = receiver;
            this.c = connectedCheck;
            this.d = factory;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder instanceof MerlinService.LocalBinder) {
                ((MerlinService.LocalBinder) binder).getService().watch(b, c, d);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
