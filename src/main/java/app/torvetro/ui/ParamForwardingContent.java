/*
 * Deferred call to one of two composables, with its arguments captured. The first constructor
 * fixes variant 0 for OptionRenderer.drawOptionIcon with a State and a Modifier; the second fixes
 * variant 1 for CarControlScreensKt.showTitledText with two strings. left and right are stored as
 * Object, so the casts in invoke hold only because each constructor pairs its own types with its
 * variant.
 */
package app.torvetro.ui;

import app.torvetro.ui2.CarControlScreensKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class ParamForwardingContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final Object left;
    public final Object right;
    public final long param;
    public final boolean flagParam;
    /**
     * Flags for the target. Bit 0 is forced on in invoke before the value goes through K.d_2.g0,
     * so 2 becomes 3.
     */
    public final int intParam;
    /**
     * Passed unchanged as the last argument of either target.
     */
    public final int intParam2;

    public ParamForwardingContent(long param, State left, androidx.compose.ui.Modifier right, boolean flagParam, int intParam, int intParam2) {
        this.variant = 0;
        this.param = param;
        this.left = left;
        this.right = right;
        this.flagParam = flagParam;
        this.intParam = intParam;
        this.intParam2 = intParam2;
    }

    public ParamForwardingContent(String left, String right, long param, boolean flagParam, int intParam, int intParam2) {
        this.variant = 1;
        this.left = left;
        this.right = right;
        this.param = param;
        this.flagParam = flagParam;
        this.intParam = intParam;
        this.intParam2 = intParam2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = K.d_2.g0(intParam | 1);
                long value = param;
                boolean flag = flagParam;
                int mask = intParam2;
                OptionRenderer.drawOptionIcon(value, (State) left, (androidx.compose.ui.Modifier) right, flag, composer, updateChangedFlags, mask);
                break;

            // Any variant other than 0 takes this path, and only the string constructor produces
            // such a value.
            default:
                int updateChangedFlags2 = K.d_2.g0(intParam | 1);
                CarControlScreensKt.showTitledText((String) left, (String) right, param, flagParam, composer, updateChangedFlags2, intParam2);
                break;
        }
        return unit;
    }
}
