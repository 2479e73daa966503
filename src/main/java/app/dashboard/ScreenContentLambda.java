/*
 * Composable body that draws DashboardScreen.Content for one captured gauge layout, road condition
 * and scene. It skips when Compose reports no change and skipping is allowed. Otherwise it builds
 * the value range from the scene's pair and picks a scale from orientation and size.
 */
package app.dashboard;

import app.dial.Scene;

import java.util.List;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean expanded;
    public final boolean large;
    public final GaugeData layout;
    public final boolean landscape;
    public final RoadCondition roadCondition;
    public final Scene theme;
    public final boolean visible;

    public ScreenContentLambda(final GaugeData layout, final boolean expanded, final boolean visible, final RoadCondition roadCondition, final Scene theme, final boolean landscape, final boolean large) {
        super();
        this.layout = layout;
        this.expanded = expanded;
        this.visible = visible;
        this.roadCondition = roadCondition;
        this.theme = theme;
        this.landscape = landscape;
        this.large = large;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // Low two bits equal to 2 mean no inputs were reported as changed. The group is skipped
        // only then, and only when the composer allows skipping.
        if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final DisplayStyle style = DisplayStyle.UFUK;
            final List defaults = GaugePresets.defaults;
            final Scene theme = this.theme;
            final kotlin.Pair range = theme.range;
            final float from = ((Number) range.getFirst()).floatValue();
            final float to = ((Number) range.getSecond()).floatValue();
            // The scene's pair (first, second) becomes the range first..second, e.g. (0, 220)
            // gives 0.0..220.0.
            final kotlin.ranges.ClosedFloatingPointRange valueRange = kotlin.ranges.RangesKt.rangeTo(from, to);
            final boolean landscape = this.landscape;
            final boolean large = this.large;
            // Content is scaled up for large landscape screens and down for small portrait ones
            final float scale = landscape && large ? 1.3333334F : !landscape && !large ? 0.75F : 1.0F;
            DashboardScreen.Content(layout, expanded, visible, style, roadCondition, true, theme.colors, null, theme.metrics, valueRange, landscape, scale, !landscape, false, composer, 3072, 3072, 128);
        }
        return kotlin.Unit.INSTANCE;
    }
}
