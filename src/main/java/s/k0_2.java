package s;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

/** RowScope's weight with its default fill, under the scope's shrunk name. */
public final class k0_2 {
    private k0_2() {
    }

    public static Modifier a(RowScope scope, Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}
