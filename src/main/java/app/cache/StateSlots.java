package app.cache;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** SnapshotStateKt.mutableStateOf. */
public final class StateSlots {
    private StateSlots() {
    }

    public static MutableState slotOf(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }
}
