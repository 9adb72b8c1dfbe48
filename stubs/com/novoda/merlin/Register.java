// Stand-in for the network-watch library com.novoda:merlin, not served by Maven Central.
package com.novoda.merlin;

import java.util.ArrayList;
import java.util.List;

/** A register of listeners. */
public class Register<T> {
    public final List<T> registerables = new ArrayList<>();
}
