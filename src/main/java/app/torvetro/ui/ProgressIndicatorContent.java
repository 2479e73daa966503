/*
 * Composable content that shows how wide one segment of a partitioned layout is. It does nothing
 * for the TAM shape and for a step past the last segment. For valid steps, it builds the list of
 * boundaries and passes the difference between two neighbours, times 100, on for display in the
 * scheme's foreground2 color.
 */
package app.torvetro.ui;

import app.input.MediaUtilsKt;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class ProgressIndicatorContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PartitionLayoutState progress;
    public final int step;
    public final CamColorScheme colors;

    public ProgressIndicatorContent(PartitionLayoutState progress, int i, CamColorScheme colors) {
        this.progress = progress;
        this.step = i;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.progress.shape != VehicleSize.TAM) {
            List dividers = this.progress.dividers;
            // The boundary list holds dividers.size() + 2 entries, so this check keeps step + 1 a
            // valid index.
            if (this.step < dividers.size() + 1) {
                // Boundaries 0, the dividers, then 1; the segment width is shown as a percentage.
                ArrayList bounds = B3.p_2.P0(B3.p_2.O0(MediaUtilsKt.singletonListOf(0.0F), dividers), 1.0F);
                // With dividers [0.3, 0.7] and step 1, the boundaries are [0, 0.3, 0.7, 1], and
                // (0.7 - 0.3) * 100 = 40 is passed on.
                H.K1_2.b(b3.w_2.p0(0, (double) Q3.a_2.D((((Number) bounds.get(this.step + 1)).floatValue() - ((Number) bounds.get(this.step)).floatValue()) * 100)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, D0.L_2.a(BatteryScreens.tabularTextStyleDefault(19, 500, 4), this.colors.foreground2, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 3072, 57342);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
