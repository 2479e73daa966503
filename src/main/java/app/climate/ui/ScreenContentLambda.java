/*
 * Composable content that draws one small element in the colours of the captured CamColorScheme,
 * chosen by mode. Mode 0 draws the temperature icon, and modes 1, 3 and 4 draw the same panel icon
 * tinted foreground2. Modes 2 and 5 draw a localized label, and any other mode draws a single "›"
 * glyph. Every branch is skipped under the same condition.
 */
package app.climate.ui;

import app.actions.LayoutMath;
import app.climate.theme.AppIcons;
import app.input.MediaUtilsKt;
import app.torvetro.ui.CamColorScheme;
import app.commands.CarDashboardKt;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final CamColorScheme config;

    public ScreenContentLambda(int mode, CamColorScheme config) {
        this.mode = mode;
        this.config = config;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        final kotlin.Unit result = kotlin.Unit.INSTANCE;
        final CamColorScheme config = this.config;
        final Composer composer = (Composer) p0;
        // Skips drawing when the composer may skip this group
        final boolean skip = (((Number) p1).intValue() & 3) == 2 && composer.getSkipping();
        switch (mode) {
            case 0:
                if (skip) {
                    composer.skipToGroupEnd();
                } else {
                    ClimateScreenKt.temperatureIcon(config, composer, 0);
                }
                return result;
            case 1:
                if (skip) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon size comes from LayoutMath.integerHeight(22, 1.5F) on the bare
                    // Modifier, so no modifier from the caller reaches the icon.
                    H.e0_2.a(AppIcons.panelIcon(), null, LayoutMath.integerHeight(22, 1.5F, modifier), config.foreground2, composer, 48, 0);
                }
                return result;
            case 2:
                if (skip) {
                    composer.skipToGroupEnd();
                } else {
                    // This label uses the accent colour, unlike the other text branches, which use
                    // foreground2, and its style comes from getRingsRotation(19, 500, 4).
                    H.K1_2.b(MediaUtilsKt.localize("gs2.yardimciAc"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            D0.L_2.a(CarDashboardKt.getRingsRotation(19, 500, 4), config.accent, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214), composer, 0, 0, 65534);
                }
                return result;
            case 3:
                if (skip) {
                    composer.skipToGroupEnd();
                } else {
                    H.e0_2.a(AppIcons.panelIcon(), null, LayoutMath.integerHeight(22, 1.5F, modifier), config.foreground2, composer, 48, 0);
                }
                return result;
            case 4:
                if (skip) {
                    composer.skipToGroupEnd();
                } else {
                    H.e0_2.a(AppIcons.panelIcon(), null, LayoutMath.integerHeight(22, 1.5F, modifier), config.foreground2, composer, 48, 0);
                }
                return result;
            case 5:
                if (skip) {
                    composer.skipToGroupEnd();
                } else {
                    // Same text call as mode 2 but with the key "ust.goster", colour foreground2
                    // and getRingsRotation(19, 0, 6).
                    H.K1_2.b(MediaUtilsKt.localize("ust.goster"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null,
                            D0.L_2.a(CarDashboardKt.getRingsRotation(19, 0, 6), config.foreground2, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214), composer, 0, 0, 65534);
                }
                return result;
            default:
                if (skip) {
                    composer.skipToGroupEnd();
                } else {
                    // The glyph is passed directly rather than through localize, with
                    // getRingsRotation(24, 0, 6) and a changed value of 6 where the localized
                    // labels pass 0.
                    H.K1_2.b("\u203a", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(CarDashboardKt.getRingsRotation(24, 0, 6), config.foreground2, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214), composer, 6, 0, 65534);
                }
                return result;
        }
    }
}
