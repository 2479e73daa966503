/*
 * A composable two-argument function that re-invokes a composable taking one double, chosen by
 * class id. Id 0 calls DashboardComponents.PowerLabel, id 1 calls GaugeComposablesKt.drawMarker,
 * and any other id calls GaugeComposablesKt.drawIndicator.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DoubleValueLambda implements Function2 {
    public final int $r8$classId;
    public final double f$0;
    public final int f$1;

    /**
     * The constructor takes the flags int first and the class id last, so the argument order
     * differs from the field order.
     */
    public DoubleValueLambda(int i, double d, int i2) {
        this.$r8$classId = i2;
        this.f$0 = d;
        this.f$1 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Composer comes from the first argument, and the Integer is unboxed and
                // ignored. The flags passed on are f$1 with bit 0 set, run through K.d_2.g0.
                int changedFlags = K.d_2.g0(this.f$1 | 1);
                DashboardComponents.PowerLabel(this.f$0, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = K.d_2.g0(this.f$1 | 1);
                GaugeComposablesKt.drawMarker(this.f$0, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = K.d_2.g0(this.f$1 | 1);
                GaugeComposablesKt.drawIndicator(this.f$0, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
