/*
 * Stores every argument of one DashboardCardsKt.drawGaugeArc call so the arc can be drawn again
 * when invoked with a Composer. value, the nullable targetValue, minimum, maximum, colors,
 * modifier, strokeWidth and animated are forwarded in constructor order. The Composer and the
 * adjusted changed bits follow them.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class CoordinateBinder implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final float strokeWidth;
    public final boolean animated;
    public final int changed;
    public final float value;
    /**
     * This value is boxed, so it may be null. It is passed through unchanged.
     */
    public final Float targetValue;
    public final double minimum;
    public final double maximum;
    public final CamColorScheme colors;

    public CoordinateBinder(float value, Float targetValue, double minimum, double maximum, CamColorScheme colors, Modifier modifier, float strokeWidth, boolean animated, int changed) {
        this.value = value;
        this.targetValue = targetValue;
        this.minimum = minimum;
        this.maximum = maximum;
        this.colors = colors;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.animated = animated;
        this.changed = changed;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of changed before the conversion and keeps the other bits. For
        // example, 2 becomes 3.
        int iChangedBits = ComposerKt.changedBits(this.changed | 1);
        DashboardCardsKt.drawGaugeArc(this.value, this.targetValue, this.minimum, this.maximum, this.colors, this.modifier, this.strokeWidth, this.animated, composer, iChangedBits);
        return Unit.INSTANCE;
    }
}
