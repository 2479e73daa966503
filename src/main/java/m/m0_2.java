package m;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/*
 * Stand-in under a shrunk library name, written from its only reader, DisposeAction (a kind that nothing
 * in the tree constructs). It holds just what that dispose branch reads.
 */

/**
 * A shared state: [i] are the entries registered in it and [j] the child states attached to it.
 * DisposeAction kinds 11 to 13 remove a child or an entry when its owner leaves the composition.
 */
public final class m0_2 {
    public final List<j0_2> i = new ArrayList<>();
    public final Set<m0_2> j = new LinkedHashSet<>();
}
