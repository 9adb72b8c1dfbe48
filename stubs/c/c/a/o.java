// Stand-in for the network-watch library com.novoda:merlin, under the app's shrunk names.
package c.c.a;

/** The watch: a binds the service, b holds the registers. */
public class o {
    public final r a;
    public final z b;

    public o(r binder, z registers) {
        this.a = binder;
        this.b = registers;
    }

    /** Unbinds the service. */
    public void a() {
        a.a();
    }
}
