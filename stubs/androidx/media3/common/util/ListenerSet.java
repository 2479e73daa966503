// Stand-in for androidx.media3.common.util.ListenerSet (media3 is an Android-only AAR that no registry serves as a jar).
// Only its listener-event interfaces are called.
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

public final class ListenerSet<T> {
    private ListenerSet() {
    }

    /** An event sent to a listener. */
    public interface Event<T> {
        void invoke(T listener);
    }

    /** Called for each listener after all events of an iteration, with the flags of those events. */
    public interface IterationFinishedEvent<T> {
        void invoke(T listener, FlagSet eventFlags);
    }
}
