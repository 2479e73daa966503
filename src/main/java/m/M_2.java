package m;

import java.util.LinkedHashSet;
import java.util.Set;

/*
 * Stand-in under a shrunk library name, written from its only reader, DisposeAction (a kind that nothing
 * in the tree constructs). It holds just what that dispose branch reads.
 */

/** An owner with a listener set [a]; DisposeAction kind 10 removes its listener with a.m. */
public final class M_2 {
    public final Listeners a = new Listeners();

    /** The registered listeners, in registration order. */
    public static final class Listeners {
        private final Set<J_2> items = new LinkedHashSet<>();

        public synchronized void add(J_2 listener) {
            items.add(listener);
        }

        /** Removes [listener]; true when it was registered. */
        public synchronized boolean m(J_2 listener) {
            return items.remove(listener);
        }
    }
}
