/*
 * Captures every argument of one DashboardKt.renderGauge call and replays it when invoked with a
 * Composer, so the same gauge can be composed again with the values it was first given.
 */
package app.dashboard;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class KadranLambda implements Function2 {
    public final GaugeData $r;
    public final boolean $enabled;
    public final boolean $checked;
    public final StringCallback $icon;
    public final RoadCondition $gradientBrush;
    public final boolean $filled;
    public final boolean $glow;
    public final Pair $range;
    public final float $gradientBorder;
    public final kotlin.ranges.ClosedFloatingPointRange $pushed;
    public final boolean $value;
    public final float $insetY;
    public final boolean $insetX;
    public final boolean $expanded;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * The fields follow the order of renderGauge's parameters, and the last three ints are passed
     * back as its trailing int arguments.
     */
    public KadranLambda(GaugeData gaugeData, boolean z, boolean z2, StringCallback stringCallback, RoadCondition roadCondition, boolean z3, boolean z4, Pair pair, float f, kotlin.ranges.ClosedFloatingPointRange range, boolean z5, float f2, boolean z6, boolean z7, int i, int i2, int i3) {
        this.$r = gaugeData;
        this.$enabled = z;
        this.$checked = z2;
        this.$icon = stringCallback;
        this.$gradientBrush = roadCondition;
        this.$filled = z3;
        this.$glow = z4;
        this.$range = pair;
        this.$gradientBorder = f;
        this.$pushed = range;
        this.$value = z5;
        this.$insetY = f2;
        this.$insetX = z6;
        this.$expanded = z7;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first changed value has its low bit set before going through K.d_2.g0.
        // $$changed1 goes through K.d_2.g0 as it is, and $$default is passed on unchanged. The
        // Integer argument is only cast, never read.
        int iUpdateChangedFlags = K.d_2.g0(this.$$changed | 1);
        DashboardKt.renderGauge(this.$r, this.$enabled, this.$checked, this.$icon, this.$gradientBrush, this.$filled, this.$glow, this.$range, this.$gradientBorder, this.$pushed, this.$value, this.$insetY, this.$insetX, this.$expanded, composer, iUpdateChangedFlags, K.d_2.g0(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
