package app.cache;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** R8-merged runtime singleton: the structural equality policy. */
public final class SlotPolicy {
    public static final SnapshotMutationPolicy equality = SnapshotStateKt.structuralEqualityPolicy();

    private SlotPolicy() {
    }
}
