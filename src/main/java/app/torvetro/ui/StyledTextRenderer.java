/*
 * Each call repeats one GaugeComposablesKt.drawStatusRow call using the RowScope, radius, label
 * and flag captured when the object was built. The composer argument comes from the caller.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class StyledTextRenderer implements Function2 {
    public final boolean $dead;
    public final String $label;
    public final androidx.compose.foundation.layout.RowScope $painter;
    public final double $radius;
    public final int $timingClamp;

    public StyledTextRenderer(androidx.compose.foundation.layout.RowScope painter, double d, String str, boolean z, int i) {
        this.$painter = painter;
        this.$radius = d;
        this.$label = str;
        this.$dead = z;
        this.$timingClamp = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing with 1 sets the lowest bit of the stored flags, so 4 becomes 5. That result goes
        // through K.d_2.g0, and its output is passed to drawStatusRow as the flags.
        int iUpdateChangedFlags = K.d_2.g0(this.$timingClamp | 1);
        GaugeComposablesKt.drawStatusRow(this.$painter, this.$radius, this.$label, this.$dead, (Composer) obj, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
