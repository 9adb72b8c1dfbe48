// Stand-in for the network-watch library com.novoda:merlin, under the app's shrunk names.
package c.c.a;

import java.util.ArrayList;

/** Forwards connectivity changes to the listeners of a register: each c_2 is told of a connect. */
public class b_2 {
    public final y a;

    public b_2(y register) {
        this.a = register;
    }

    public void a(boolean connected) {
        if (!connected) {
            return;
        }
        for (Object listener : new ArrayList<Object>(a.a)) {
            ((c_2) listener).a();
        }
    }
}
