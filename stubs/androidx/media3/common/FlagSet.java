// Stand-in for androidx.media3.common.FlagSet (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.common;

import android.util.SparseBooleanArray;

/** A set of int flags (the event flags handed to ListenerSet.IterationFinishedEvent). */
public final class FlagSet {
    private final SparseBooleanArray flags;

    private FlagSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }
}
