/*
 * Restartable composable wrapper that draws the stored item list with the stored click handler.
 * Mode 0 draws it through ComposeScreens.itemList, and any other mode draws it through
 * ComponentUtils.itemList.
 */
package app.torvetro.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.cache.RuntimeHelpers;
import app.torvetro.ui2.ComponentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final int mode;
    public final List items;
    public final Function1 onClick;
    public final int flags;

    public ListContentLambda(int flags, int mode, Function1 onClick, List items) {
        this.mode = mode;
        this.items = items;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        int mode = this.mode;
        Composer composer = (Composer) value;
        ((Integer) value2).intValue();
        switch (mode) {
            case 0: {
                // Before each call, bit 1 is ORed into the saved flags and the result goes through
                // updateChangedFlags. Both branches build the flags in the same way and differ
                // only in which itemList they call.
                int changed = RuntimeHelpers.updateChangedFlags(this.flags | 1);
                ComposeScreens.itemList(this.items, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RuntimeHelpers.updateChangedFlags(this.flags | 1);
                ComponentUtils.itemList(this.items, this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
