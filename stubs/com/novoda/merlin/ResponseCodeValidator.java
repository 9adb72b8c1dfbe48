// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

/** Judges the endpoint's answer in the library; this stand-in fetches no endpoint. */
public interface ResponseCodeValidator {

    class CaptivePortalEndpointResponseCodeValidator implements ResponseCodeValidator {
    }
}
