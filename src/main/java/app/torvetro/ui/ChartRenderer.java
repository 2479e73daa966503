/*
 * Holds everything needed to draw one bar chart again. When Compose calls it, invoke casts the
 * first argument to the Composer and passes the stored values, marker value, reference value,
 * colour scheme and modifier on to DashboardCardsKt.drawBarChart. It returns Unit.
 */
package app.torvetro.ui;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChartRenderer implements Function2<Object, Object, Object> {
    public final ArrayList values;
    public final Double markerValue;
    public final double referenceValue;
    public final CamColorScheme colorScheme;
    public final Modifier modifier;
    public final int changed;

    public ChartRenderer(ArrayList arrayList, Double d, double d2, CamColorScheme camColorScheme, Modifier modifier2, int i) {
        this.values = arrayList;
        this.markerValue = d;
        this.referenceValue = d2;
        this.colorScheme = camColorScheme;
        this.modifier = modifier2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        // The second argument is cast to Integer and unboxed on the next line only to be
        // discarded. A non-Integer still throws there.
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // The stored change flags get their lowest bit set before going through
        // updateChangedFlags.
        DashboardCardsKt.drawBarChart(this.values, this.markerValue, this.referenceValue, this.colorScheme, this.modifier, composer, ComposerKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
