// Stand-in for the network-watch library com.novoda:merlin, under the app's shrunk names.
package c.c.a;

/** The registers of a watch; only the first, of c_2 listeners, is used here. */
public class z {
    public final y a;

    public z(y connectables, y disconnectables, y bindables) {
        this.a = connectables;
    }
}
