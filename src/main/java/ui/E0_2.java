package ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/*
 * Stand-in under a shrunk library name, written from its only reader, DisposeAction (a kind that nothing
 * in the tree constructs). It holds just what that dispose branch reads.
 */

/** An owner of registered callbacks [d]; DisposeAction's default branch unregisters one. */
public final class E0_2 {
    public final Set<Function1> d = new LinkedHashSet<>();
}
