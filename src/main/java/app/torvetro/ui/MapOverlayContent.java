/*
 * A composable content block that draws a framed box and places the settings content inside it.
 * The frame and the fill depend on the kind of the held Layout2. When Compose reports nothing
 * changed and the composer can skip, it jumps to the group end. Otherwise it derives a frame
 * width, aligns the box to the vertical center of a BoxScope and calls TireTreadNotice.DrawnBox
 * with the elevation. The content lambda handed to DrawnBox wraps a SettingsContentLambda, which
 * carries the settings, screen state, car snapshot, locator, charge reading, visible ids and both
 * callbacks.
 */
package app.torvetro.ui;

import app.trip.ChargeReading;
import androidx.compose.runtime.Composer;

public final class MapOverlayContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float elevation;
    public final app.torvetro.ui.Layout2 settings;
    public final app.surface.SurfaceScope theme;
    public final app.torvetro.ui.CamColorScheme background;
    public final app.climate.theme.ScreenState navigator;
    public final app.trip.CarSnapshot scope;
    public final app.locator.Locator locator;
    public final ChargeReading messages;
    public final java.util.Set visibleIds;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public MapOverlayContent(app.torvetro.ui.Layout2 settings, float elevation, app.surface.SurfaceScope theme, app.torvetro.ui.CamColorScheme background, app.climate.theme.ScreenState navigator, app.trip.CarSnapshot scope, app.locator.Locator locator, ChargeReading messages, java.util.Set visibleIds, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss) {
        this.settings = settings;
        this.elevation = elevation;
        this.theme = theme;
        this.background = background;
        this.navigator = navigator;
        this.scope = scope;
        this.locator = locator;
        this.messages = messages;
        this.visibleIds = visibleIds;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The low two bits of changed being 2, while the composer is skipping, is the usual
        // Compose test that this call can keep its last output. In that case the whole body is
        // skipped.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.torvetro.ui.Layout2 layout2 = this.settings;
            app.torvetro.ui.ChartEntry kind = layout2.kind;
            boolean isTorvetro = kind == app.torvetro.ui.ChartEntry.TORVETRO;
            // 2 for TORVETRO, 10 for CERCEVE, 6 otherwise; scaled down by 1.5.
            Number frameSize = !isTorvetro ? (kind == app.torvetro.ui.ChartEntry.CERCEVE ? 10 : 6) : 2;
            app.cache.LocalProvider textStyles = app.climate.theme.TextStyles.defaultTextStyle;
            // Worked values are 2/1.5 ≈ 1.33 for TORVETRO, 10/1.5 ≈ 6.67 for CERCEVE, and 6/1.5 = 4
            // for any other kind.
            float frameWidth = frameSize.floatValue() / 1.5f;
            app.surface.SurfaceScope theme = this.theme;
            // getClass is called only so that a null theme fails right away with a
            // NullPointerException.
            theme.getClass();
            app.modifier.ModifierCompanion modifierCompanion = app.modifier.ModifierCompanion.INSTANCE;
            app.modifier.AlignmentVertical2 alignmentVertical2 = app.modifier.Alignment.centerVertically;
            androidx.compose.foundation.layout.BoxScope layoutScope = androidx.compose.foundation.layout.b_2.a;
            app.graphics.ColorValue colorValue = null;
            // The modifier passed down is the companion Modifier aligned with centerVertically
            // inside the shared BoxScope. No other modifier is chained onto it.
            app.modifier.Modifier2 alignedModifier = layoutScope.align(modifierCompanion, alignmentVertical2);
            // Only TORVETRO gets a fill color from background. Every other kind passes a null color
            // to DrawnBox.
            if (isTorvetro) {
                colorValue = new app.graphics.ColorValue(this.background.fill);
            }
            app.climate.theme.ScreenState screenState = this.navigator;
            kotlin.jvm.functions.Function1 function1 = this.onSelect;
            kotlin.jvm.functions.Function0 function0 = this.onDismiss;
            app.trip.CarSnapshot carSnapshot = this.scope;
            app.locator.Locator locator = this.locator;
            ChargeReading chargeReading = this.messages;
            java.util.Set set = this.visibleIds;
            // DrawnBox receives the elevation, the derived frame width, the aligned modifier and a
            // color that is null unless the kind is TORVETRO. A fresh SettingsContentLambda is
            // built on every run that is not skipped.
            app.torvetro.ui.TireTreadNotice.DrawnBox(this.elevation, frameWidth, alignedModifier, colorValue, app.composable.ComposableLambdas.composableLambda(-774470868, new app.ui2.SettingsContentLambda(layout2, screenState, carSnapshot, locator, chargeReading, set, function1, function0), composer), composer, 24576, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
