// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

/** Thrown when a listener is registered for callbacks that were not set up. */
public class MerlinMissingRegisterablesException extends RuntimeException {
    public MerlinMissingRegisterablesException(String message) {
        super(message);
    }
}
