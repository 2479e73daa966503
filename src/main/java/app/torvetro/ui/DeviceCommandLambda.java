/*
 * A composable two-argument function that re-invokes one of two ColumnScope composables with the
 * captured scope and flags, chosen by the stored class id. Ids 0 and 1 both call
 * DashboardComponents.WeatherDetails, and any other id calls RouteComposables.RouteMapContent.
 */
package app.torvetro.ui;

import app.panel.RouteComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DeviceCommandLambda implements Function2 {
    public final int $r8$classId;
    public final androidx.compose.foundation.layout.ColumnScope f$0;
    public final int f$1;

    public DeviceCommandLambda(androidx.compose.foundation.layout.ColumnScope columnScope, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = columnScope;
        this.f$1 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // The Integer argument is unboxed but not used. The flags passed on come from the
                // captured f$1 with its lowest bit set, run through K.d_2.g0.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, an f$1 of 6 becomes 7 before it reaches K.d_2.g0.
                int i = K.d_2.g0(this.f$1 | 1);
                DashboardComponents.WeatherDetails(this.f$0, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = K.d_2.g0(this.f$1 | 1);
                DashboardComponents.WeatherDetails(this.f$0, composer2, i2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i3 = K.d_2.g0(this.f$1 | 1);
                RouteComposables.RouteMapContent(this.f$0, composer3, i3);
                return Unit.INSTANCE;
        }
    }
}
