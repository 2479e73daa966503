/*
 * Composable content lambda that shows a connection state in one of three forms chosen by mode.
 * Mode 0 draws an indicator icon only when connected. Mode 1 shows a StatusBadge with the string
 * for ust.hazir or ys.s.kapali, and any other mode shows one with the string for ae.b.bagli or
 * ae.b.bagliDegil. Every branch first skips its group when nothing changed and the composer is
 * skipping.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.i18n.Strings;
import app.material.IconViews;
import app.sizing.Sizing;
import app.climate.theme.AppIcons;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusTextContent implements Function2 {
    public final int mode;
    public final boolean connected;

    public StatusTextContent(boolean connected, int mode) {
        this.mode = mode;
        this.connected = connected;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Unit unit = Unit.INSTANCE;
        boolean connected = this.connected;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) value;
                if ((((Number) value2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (connected) {
                    ImageVector icon = AppIcons.indicator();
                    // The tint is the icon color of the palette read from the defaultTextStyle
                    // composition local.
                    long tint = ((app.climate.theme.CarColorPalette) composer.consume(app.climate.theme.TextStyles.defaultTextStyle)).getIconColor();
                    Modifier.Companion companion = Modifier.Companion;
                    Integer size = 22;
                    // The base size of 22 is scaled by 1.5 through Sizing.scaled.
                    IconViews.icon(icon, null, Sizing.scaled(size, 1.5f, companion), tint, composer, 48, 0);
                }
                break;
            case 1:
                Composer composer2 = (Composer) value;
                if ((((Number) value2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The connected flag both picks the string key and is passed to the badge.
                    StatusBadge.show(Strings.get(connected ? "ust.hazir" : "ys.s.kapali"), connected, composer2, 0);
                }
                break;
            default:
                Composer composer3 = (Composer) value;
                if ((((Number) value2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    StatusBadge.show(Strings.get(connected ? "ae.b.bagli" : "ae.b.bagliDegil"), connected, composer3, 0);
                }
                break;
        }
        return unit;
    }
}
