package app.layout;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** ColumnScopeInstance under the name its callers use. */
public final class ColumnScope {
    private ColumnScope() {
    }

    public static final androidx.compose.foundation.layout.ColumnScope instance = ColumnScopeInstance.INSTANCE;

    /** weight(modifier, weight) with fill left at its default (true). */
    public static Modifier weight(androidx.compose.foundation.layout.ColumnScope scope, Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}
