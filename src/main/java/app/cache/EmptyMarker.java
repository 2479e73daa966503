package app.cache;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** R8-merged runtime singleton: the structural equality policy. */
public final class EmptyMarker {
    public static final SnapshotMutationPolicy EMPTY = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy INSTANCE = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy defaultPolicy = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy statePolicy = SnapshotStateKt.structuralEqualityPolicy();
    public static final SnapshotMutationPolicy value = SnapshotStateKt.structuralEqualityPolicy();

    private EmptyMarker() {
    }
}
