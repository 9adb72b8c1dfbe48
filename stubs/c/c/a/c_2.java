// Stand-in for the network-watch library com.novoda:merlin, under the app's shrunk names.
package c.c.a;

/** A listener that is told when the network is connected. */
public interface c_2 {
    void a();
}
