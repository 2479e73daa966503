package m;

import androidx.compose.runtime.State;

/*
 * Stand-in under a shrunk library name, written from its only reader, DisposeAction (a kind that nothing
 * in the tree constructs). It holds just what that dispose branch reads.
 */

/** A holder of the current value [b] (a g0_2 or null); DisposeAction kind 12 removes that value's entry. */
public final class h0_2 {
    public final State<g0_2> b;

    public h0_2(State<g0_2> b) {
        this.b = b;
    }
}
