/*
 * Holds an AutomationRule and a Function1 and, given a Composer, draws one of two screens with
 * them. Kind 0 calls ComposeScreens.DaySchedule and every other kind calls
 * BydScreens.ShortcutEditor. Both receive flags from changedBits with its low bit set, passed
 * through K.d_2.g0.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;
import app.consumption.ui.BydScreens;
import androidx.compose.runtime.Composer;

public final class PairRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final AutomationRule model;
    public final kotlin.jvm.functions.Function1 onSelect;

    /**
     * The parameter order differs from the field order: i is changedBits, i2 is kind, then come
     * the callback and the rule.
     */
    public PairRenderer(int i, int i2, kotlin.jvm.functions.Function1 onSelect, AutomationRule automationRule) {
        this.kind = i2;
        this.model = automationRule;
        this.onSelect = onSelect;
        this.changedBits = i;
    }

    public final int changedBits;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = K.d_2.g0(this.changedBits | 1);
                ComposeScreens.DaySchedule(this.model, this.onSelect, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = K.d_2.g0(this.changedBits | 1);
                BydScreens.ShortcutEditor(this.model, this.onSelect, composer2, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
