/*
 * Composable lambda with three kinds that share two untyped slots. Kinds 0 and 1 hold DialSettings
 * and GaugeData and both call GaugeUi.showGauge. Kind 2 holds a ThemeRequest and a Modifier and
 * calls BatteryScreens.showAynaImagePager.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.torvetro.ui.BatteryScreens;
import app.torvetro.ui.ThemeRequest;

public final class RenderAction implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * primary and secondary are Object so one class can carry either argument pair; the casts in
     * invoke depend on kind matching what was stored.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean showBackground;
    public final boolean highlighted;
    public final boolean animated;
    public final int changedBits;

    /**
     * Pass kind 0 or 1 here; with kind 2, invoke would cast DialSettings to ThemeRequest and throw
     * ClassCastException.
     */
    public RenderAction(DialSettings settings, GaugeData data, boolean showBackground, boolean highlighted, boolean animated, int changedBits, int kind) {
        this.kind = kind;
        this.primary = settings;
        this.secondary = data;
        this.showBackground = showBackground;
        this.highlighted = highlighted;
        this.animated = animated;
        this.changedBits = changedBits;
    }

    /**
     * Always kind 2, with the modifier kept in secondary.
     */
    public RenderAction(ThemeRequest request, boolean showBackground, boolean highlighted, boolean animated, Modifier modifier, int changedBits) {
        this.kind = 2;
        this.primary = request;
        this.showBackground = showBackground;
        this.highlighted = highlighted;
        this.animated = animated;
        this.secondary = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    Composer current = (Composer) composer;
                    // Each branch passes changedBits with bit 0 set through
                    // ComposerKt.updateChangedFlags and returns Unit.
                    int flags = ComposerKt.updateChangedFlags(this.changedBits | 1);
                    GaugeUi.showGauge((DialSettings) this.primary, (GaugeData) this.secondary, this.showBackground, this.highlighted, this.animated, current, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer current = (Composer) composer;
                    int flags = ComposerKt.updateChangedFlags(this.changedBits | 1);
                    GaugeUi.showGauge((DialSettings) this.primary, (GaugeData) this.secondary, this.showBackground, this.highlighted, this.animated, current, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer current = (Composer) composer;
                    int flags = ComposerKt.updateChangedFlags(this.changedBits | 1);
                    BatteryScreens.showAynaImagePager((ThemeRequest) this.primary, this.showBackground, this.highlighted, this.animated, (Modifier) this.secondary, current, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
