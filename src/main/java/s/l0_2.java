package s;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScopeInstance under its shrunk name. */
public final class l0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;

    private l0_2() {
    }
}
