package m;

/*
 * Stand-in under a shrunk library name, written from its only reader, DisposeAction (a kind that nothing
 * in the tree constructs). It holds just what that dispose branch reads.
 */

/** An entry that a shared state (m0_2.i) holds while its owner is composed (DisposeAction kinds 12 and 13). */
public final class j0_2 {
    public final Object key;

    public j0_2(Object key) {
        this.key = key;
    }
}
