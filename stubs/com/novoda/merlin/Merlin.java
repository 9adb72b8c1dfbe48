// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

/** The watch: the binder binds MerlinService, the registrar holds the listeners. */
public class Merlin {
    public final MerlinServiceBinder merlinServiceBinder;
    public final Registrar registrar;

    public Merlin(MerlinServiceBinder merlinServiceBinder, Registrar registrar) {
        this.merlinServiceBinder = merlinServiceBinder;
        this.registrar = registrar;
    }

    /** Unbinds the service. */
    public void unbind() {
        merlinServiceBinder.unbind();
    }
}
