// Stand-in for the network-watch library com.novoda:merlin, under the app's shrunk names.
package c.c.a;

/** Thrown when a listener is registered for callbacks that were not set up. */
public class q extends RuntimeException {
    public q(String message) {
        super(message);
    }
}
