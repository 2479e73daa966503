/*
 * Re-invokes ComposeScreens.saveNamedItem with a stored list of names, a SavedLayout and a
 * selection callback.
 */
package app.torvetro.ui;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class RowLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final List existingNames;
    public final SavedLayout layout;
    public final kotlin.jvm.functions.Function1 onSelected;
    public final int changed;

    /**
     * Arguments arrive as list, layout, callback, changed and then kind, so kind comes last even
     * though it is stored first.
     */
    public RowLambda(List list, SavedLayout savedLayout, kotlin.jvm.functions.Function1 function1, int i6, int i10) {
        this.kind = i10;
        this.existingNames = list;
        this.layout = savedLayout;
        this.onSelected = function1;
        this.changed = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind value, 0 or any other, makes the same call with the same arguments.
        int i6 = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i6) {
            case 0: {
                // The low bit is ORed into the stored changed value before K.d_2.g0; for example,
                // 2 becomes 3.
                int iUpdateChangedFlags = K.d_2.g0(this.changed | 1);
                ComposeScreens.saveNamedItem(this.existingNames, this.layout, this.onSelected, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int iUpdateChangedFlags2 = K.d_2.g0(this.changed | 1);
                ComposeScreens.saveNamedItem(this.existingNames, this.layout, this.onSelected, composer, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
