// Stand-in for the network-watch library com.novoda:merlin, under the app's shrunk names.
package c.c.a;

import java.util.ArrayList;
import java.util.List;

/** A register of listeners. */
public class y<T> {
    public final List<T> a = new ArrayList<>();
}
