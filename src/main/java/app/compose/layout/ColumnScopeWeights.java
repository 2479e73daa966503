package app.compose.layout;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** ColumnScopeInstance under the name its callers use. */
public final class ColumnScopeWeights {
    private ColumnScopeWeights() {
    }

    public static final ColumnScope INSTANCE = ColumnScopeInstance.INSTANCE;
}
