package layout;

import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScopeInstance under the name its callers use. */
public final class RowScope {
    private RowScope() {
    }

    public static final androidx.compose.foundation.layout.RowScope instance = RowScopeInstance.INSTANCE;
}
