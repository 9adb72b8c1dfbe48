// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

/** A listener that is told when the network is connected. */
public interface Connectable {
    void onConnect();
}
