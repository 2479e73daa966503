package app.compose.layout;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScopeInstance under the name its callers use. */
public final class RowScopeWeights {
    private RowScopeWeights() {
    }

    public static final RowScope INSTANCE = RowScopeInstance.INSTANCE;
}
