package K;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** R8-merged runtime singletons: l is the structural equality policy. */
public final class W_2 {
    public static final SnapshotMutationPolicy l = SnapshotStateKt.structuralEqualityPolicy();

    private W_2() {
    }
}
