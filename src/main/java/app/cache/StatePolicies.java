package app.cache;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** R8-merged runtime singleton: the structural equality policy. */
public final class StatePolicies {
    public static final SnapshotMutationPolicy DEFAULT = SnapshotStateKt.structuralEqualityPolicy();

    private StatePolicies() {
    }
}
