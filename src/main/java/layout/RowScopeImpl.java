package layout;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScopeInstance under the name its callers use. */
public final class RowScopeImpl {
    private RowScopeImpl() {
    }

    public static final RowScope INSTANCE = RowScopeInstance.INSTANCE;
}
