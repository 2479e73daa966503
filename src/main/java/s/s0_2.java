package s;

import android.view.View;

/*
 * Stand-in under a shrunk library name, written from its only reader, DisposeAction (a kind that nothing
 * in the tree constructs). It holds just what that dispose branch reads.
 */

/**
 * The per-view insets holder shared by its users: [t] counts the users, and [u] is the attach listener
 * installed on the view. The dispose that brings t to zero resets the view's inset listeners and
 * detaches u (DisposeAction kind 14).
 */
public final class s0_2 {
    public int t;
    public View.OnAttachStateChangeListener u;
}
