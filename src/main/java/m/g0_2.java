package m;

/*
 * Stand-in under a shrunk library name, written from its only reader, DisposeAction (a kind that nothing
 * in the tree constructs). It holds just what that dispose branch reads.
 */

/** A value whose entry [g] is registered in a shared state (DisposeAction kind 12). */
public final class g0_2 {
    public final j0_2 g;

    public g0_2(j0_2 g) {
        this.g = g;
    }
}
