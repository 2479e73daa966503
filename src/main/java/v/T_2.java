package v;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in under a shrunk library name, written from its only reader, DisposeAction (a kind that nothing
 * in the tree constructs). It holds just what that dispose branch reads.
 */

/** An owner that collects values handed back at dispose in [c] (DisposeAction kind 15). */
public final class T_2 {
    public final List<Object> c = new ArrayList<>();
}
