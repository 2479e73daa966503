package cache;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** SnapshotStateKt.mutableStateOf. */
public final class ValueProviders {
    private ValueProviders() {
    }

    public static MutableState provideValue(Object value, SnapshotMutationPolicy policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }
}
