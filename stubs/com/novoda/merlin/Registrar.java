// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

/** The registers of a watch; only the one of Connectable listeners is used here. */
public class Registrar {
    public final Register<Connectable> connectables;

    public Registrar(Register<Connectable> connectables, Register<?> disconnectables, Register<?> bindables) {
        this.connectables = connectables;
    }
}
