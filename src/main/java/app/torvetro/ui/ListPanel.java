/*
 * Deferred call that draws AutomationScreensKt.ChipList for a list and a Modifier when invoked
 * with a Composer.
 */
package app.torvetro.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ListPanel implements Function2 {
    public final List items;
    public final androidx.compose.ui.Modifier state;
    public final int index;
    public final int flags;
    public final int kind;

    /**
     * Here the fourth argument, stored as index, is the one that gets bit 1 set and goes through
     * K.d_2.g0, while flags is passed last unchanged. For example, index 2 and flags 6 give
     * ChipList(items, state, composer, K.d_2.g0(3), 6).
     */
    public ListPanel(List list, androidx.compose.ui.Modifier modifier2, int i, int i2, int i3) {
        this.kind = i3;
        this.items = list;
        this.state = modifier2;
        this.index = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The 0 case and the default make the same call, so kind does not change what is drawn.
        switch (i) {
            case 0:
                int j = K.d_2.g0(this.index | 1);
                int k = j;
                androidx.compose.ui.Modifier modState = this.state;
                int l = this.flags;
                AutomationScreensKt.ChipList(items, modState, composer, k, l);
                return Unit.INSTANCE;
            default:
                j = K.d_2.g0(this.index | 1);
                k = j;
                modState = this.state;
                l = this.flags;
                AutomationScreensKt.ChipList(items, modState, composer, k, l);
                return Unit.INSTANCE;
        }
    }
}
