// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

/** The address the library would fetch to confirm a connection; this stand-in fetches none. */
public class Endpoint {
    public static final Endpoint DEFAULT_ENDPOINT = new Endpoint();
}
