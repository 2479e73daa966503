/*
 * Re-invokes one of three composables with a stored list, chosen by kind: 0 calls
 * ComposeScreens.choiceMenu, 1 calls ComposableSingletons3.RecomposeHighlighter and any other
 * value calls ComposableSingletons3.AlarmTimes.
 */
package app.torvetro.ui;

import app.torvetro.ui2.ComposableSingletons3;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class RecomposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final List items;
    /**
     * Each branch ORs in the low bit before passing this through K.d_2.g0, so a stored 4 is sent
     * as 5 and a stored 5 stays 5.
     */
    public final int changed;

    public RecomposeLambda(List list, int i6, int i10) {
        this.kind = i10;
        this.items = list;
        this.changed = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i6 = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is only unboxed, which throws on null; its value plays no part, and
        // kind alone decides the branch.
        switch (i6) {
            case 0: {
                int iUpdateChangedFlags = K.d_2.g0(this.changed | 1);
                ComposeScreens.choiceMenu(this.items, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int iUpdateChangedFlags2 = K.d_2.g0(this.changed | 1);
                ComposableSingletons3.RecomposeHighlighter(this.items, composer, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int iUpdateChangedFlags3 = K.d_2.g0(this.changed | 1);
                ComposableSingletons3.AlarmTimes(this.items, composer, iUpdateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
