/*
 * Recomposition lambda that calls one of two composables again with stored arguments. Kind 0
 * redraws EvcilActivity.renderScreen, and every other kind redraws BydScreens.ResultCard for a
 * TestResultRow. It does no skip check of its own and ignores the changed argument it receives,
 * using the stored flags instead.
 */
package app.ui2;

import app.automation2.TestResultRow;
import app.consumption.ui.BydScreens;
import app.torvetro.arac.ui.EvcilActivity;
import androidx.compose.runtime.Composer;

public final class PetActivityLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    public final long time;
    public final int changed;

    /**
     * Argument order is target, changed flags, kind, time. target must be an EvcilActivity for
     * kind 0 and a TestResultRow otherwise, or the cast fails.
     */
    public PetActivityLambda(Object target, int i, int i2, long time) {
        this.kind = i2;
        this.target = target;
        this.time = time;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        long time = this.time;
        Object target = this.target;
        int changed = this.changed;
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        switch (kind) {
            case 0:
                {
                    int zero = EvcilActivity.zero;
                    // The low bit is set before K.d_2.g0 receives the flags; for example, stored 6
                    // becomes 7.
                    int updatedFlags = K.d_2.g0(changed | 1);
                    ((EvcilActivity) target).renderScreen(time, composer2, updatedFlags);
                    return unit;
                }
            default:
                {
                    int updatedFlags = K.d_2.g0(changed | 1);
                    BydScreens.ResultCard((TestResultRow) target, time, composer2, updatedFlags);
                    return unit;
                }
        }
    }
}
