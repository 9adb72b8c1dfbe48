// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

import java.util.ArrayList;

/** Tells each Connectable of a register that the network has connected. */
public class ConnectCallbackManager {
    public final Register<Connectable> register;

    public ConnectCallbackManager(Register<Connectable> register) {
        this.register = register;
    }

    public void onConnect() {
        for (Connectable connectable : new ArrayList<>(register.registerables)) {
            connectable.onConnect();
        }
    }
}
