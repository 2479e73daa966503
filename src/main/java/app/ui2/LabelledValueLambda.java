/*
 * Captures a label, a long value, a boolean and a Modifier to redraw MathUtils.showLabelledValue
 * with a given Composer. Both ids make the identical call, so the id only tells instances apart.
 * The $$changed field is the caller's flags word.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.recording.MathUtils;
import kotlin.Unit;

public final class LabelledValueLambda implements Function2<Object, Object, Object> {
    public final int lambdaId;
    public final String $label;
    public final int $$changed;
    public final boolean $collector;
    public final Modifier $error;
    public final long $success;

    /**
     * Parameters arrive in the order string, long, boolean, Modifier, flags, id, and each field
     * keeps its parameter's value unchanged.
     */
    public LabelledValueLambda(String str, long j, boolean z, Modifier modifier2, int i, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$label = str;
        this.$success = j;
        this.$collector = z;
        this.$error = modifier2;
        this.$$changed = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on a copy, e.g. 8 becomes 9. The stored flags stay intact, so
                // repeated invocations pass identical values.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                boolean z = this.$collector;
                Modifier modifier2 = this.$error;
                MathUtils.showLabelledValue(this.$label, this.$success, z, modifier2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Identical to id 0: same function, same arguments, same order.
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$$changed | 1);
                boolean z2 = this.$collector;
                Modifier modifier22 = this.$error;
                MathUtils.showLabelledValue(this.$label, this.$success, z2, modifier22, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
