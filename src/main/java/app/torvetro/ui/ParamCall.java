/*
 * Keeps the inputs of DashboardComponents.drawTitledMessage (a name, a float, a
 * ClosedFloatingPointRange, a label, an enabled switch and a Function1) and draws it when invoked
 * with a Composer and a Number.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.Unit;

public final class ParamCall implements Function2<Object, Object, Object> {
    public final String name;
    public final float weight;
    public final ClosedFloatingPointRange shape;
    public final String label;
    public final boolean enabled;
    public final Function1 onClick;
    public final int flags;
    public final int extra;

    public ParamCall(String name, float weight, ClosedFloatingPointRange shape, String label, boolean enabled, Function1 onClick, int flags, int extra) {
        this.name = name;
        this.weight = weight;
        this.shape = shape;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Arguments keep constructor order. The composer and the flags with bit 0 set come next,
        // so 4 is passed as changedFlags(5), and extra closes the list unchanged.
        DashboardComponents.drawTitledMessage(this.name, this.weight, this.shape, this.label, this.enabled, this.onClick, composer, ComposerKt.changedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
