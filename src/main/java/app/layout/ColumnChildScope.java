package app.layout;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** ColumnScopeInstance under the name its callers use. */
public final class ColumnChildScope {
    private ColumnChildScope() {
    }

    public static final ColumnScope INSTANCE = ColumnScopeInstance.INSTANCE;
}
