package s;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** ColumnScopeInstance under its shrunk name. */
public final class x_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private x_2() {
    }

    /** weight(modifier, weight) with fill left at its default (true). */
    public static Modifier c(ColumnScope scope, Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}
