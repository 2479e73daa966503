package m;

/*
 * Stand-in under a shrunk library name, written from its only reader, DisposeAction (a kind that nothing
 * in the tree constructs). It holds just what that dispose branch reads.
 */

/** A listener that an owner's listener set (M_2.a) holds; DisposeAction kind 10 removes it. */
public interface J_2 {
}
