/*
 * Replays DashboardComponents.ActionButton with a captured float, float range, int, Modifier and
 * Function1 on the Composer passed to invoke.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SpeedRenderAction implements Function2 {
    public final int $changed;
    public final int context;
    public final kotlin.ranges.ClosedFloatingPointRange model;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 source;
    public final float value;

    /**
     * The constructor order matches the forwarded order. The last int is stored as $changed, which
     * gets its low bit set before K.d_2.g0.
     */
    public SpeedRenderAction(float f, kotlin.ranges.ClosedFloatingPointRange range, int i, androidx.compose.ui.Modifier q, Function1 function1, int i2) {
        this.value = f;
        this.model = range;
        this.context = i;
        this.modifier = q;
        this.source = function1;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be a non-null Integer before this call; its value
        // is not used.
        DashboardComponents.ActionButton(this.value, this.model, this.context, this.modifier, this.source, composer, K.d_2.g0(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
