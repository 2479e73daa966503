/*
 * A composable content block that calls DashboardComponents.showTimeLabel with the captured
 * WeatherHour state, the enabled and visible flags and the style. This lets the label be
 * recomposed from the stored call.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class ToggleContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.cache2.WeatherHour state;
    public final boolean enabled;
    public final boolean visible;
    public final int flags;
    public final int style;

    public ToggleContent(app.cache2.WeatherHour state, boolean enabled, boolean visible, int flags, int style) {
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The stored flags go through updateChangedFlags with their lowest bit set. style is
        // passed last as a separate argument.
        DashboardComponents.showTimeLabel(this.state, this.enabled, this.visible, composer, app.cache.ComposerKt.updateChangedFlags(this.flags | 1), this.style);
        return kotlin.Unit.INSTANCE;
    }
}
