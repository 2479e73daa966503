/*
 * A composable lambda that builds one localized range line. It formats minValue, maxValue and step
 * with SignalCatalog.formatNumber and passes them, together with unit, as the named arguments
 * "en", "fazla", "adim" and "birim" of the "v9.oto.aralik" string. The result goes to H.K1_2.b
 * with the composer.
 */
package app.automation2;

import app.input.MediaUtilsKt;
import androidx.compose.runtime.Composer;

public final class DistanceRangeCommand implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final double minValue;
    public final double maxValue;
    public final String unit;
    public final double step;

    /**
     * Takes step third and unit fourth, although the fields declare unit before step.
     */
    public DistanceRangeCommand(double d, double d2, double d3, String str) {
        this.minValue = d;
        this.maxValue = d2;
        this.unit = str;
        this.step = d3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // If the low two bits of the changed flags equal 2 and the composer is skipping, no input
        // changed, so the group is skipped. For example, flags 6 gives 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SignalCatalog signalCatalog = SignalCatalog.INSTANCE;
            kotlin.Pair[] args = new kotlin.Pair[4];
            String strFormatNumber = SignalCatalog.formatNumber(this.minValue);
            args[0] = new kotlin.Pair("en", strFormatNumber);
            String strMax = SignalCatalog.formatNumber(this.maxValue);
            args[1] = new kotlin.Pair("fazla", strMax);
            args[2] = new kotlin.Pair("birim", this.unit);
            String strStep = SignalCatalog.formatNumber(this.step);
            args[3] = new kotlin.Pair("adim", strStep);
            H.K1_2.b(MediaUtilsKt.localize("v9.oto.aralik", args), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
