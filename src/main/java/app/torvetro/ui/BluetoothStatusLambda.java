/*
 * Builds the Bluetooth part of a settings screen as composable content. The default mode calls
 * infoSection with an icon and a localized title. Its content comes from S.f_2.c applied to a mode
 * 0 copy of this class that carries the same captured values. Mode 0 draws a localized on/off
 * status text and a switch row whose toggle callback is a remembered ShortcutActions built from
 * stateHolder, context and viewModel. It then calls H.K1_2.b with a fixed string and a style made
 * from AppTypography and the current palette's dividerColor. Both modes skip all work when the
 * changed flags and the composer show nothing needs redrawing.
 */
package app.torvetro.ui;

import android.content.Context;

import app.climate.theme.AppIcons;
import app.climate.theme.ScreenState;
import app.input.MediaUtilsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

// Bluetooth section: mode 0 renders the status row and switch, the other mode wraps it in an info section.
public final class BluetoothStatusLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke: 0 draws the row content, and any other value draws the
     * wrapping section.
     */
    public final int mode;
    public final boolean enabled;
    public final Context context;
    public final ScreenState viewModel;
    public final MutableState stateHolder;

    public BluetoothStatusLambda(boolean enabled, Context context, ScreenState viewModel, MutableState stateHolder, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.context = context;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke(Object carrier1, Object carrier2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) carrier1;
                // When the low two bits of the flags equal 2 and the composer is skipping, nothing
                // changed, so the group is skipped; any other combination draws the row.
                if ((((Number) carrier2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean enabled = this.enabled;
                    // The key is chosen from the captured flag, so true and false show different
                    // localized texts; the same flag also goes to statusText and to the switch.
                    String resolved = MediaUtilsKt.localize(enabled ? "ys.s.acik" : "ys.s.kapali");
                    DashboardComponents.statusText(resolved, enabled, composer, 0);
                    String resolved1 = MediaUtilsKt.localize("ust.bluetooth");
                    composer.startReplaceGroup(1995891423);
                    boolean changedContext = composer.changedInstance(this.context);
                    boolean changedVm = composer.changed(this.viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    // The callback is rebuilt only when the context instance or the view model
                    // changed, or on first composition when nothing is remembered yet. stateHolder
                    // is not a key, so a new holder on its own keeps the old callback.
                    if (changedContext | changedVm || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ShortcutActions(3, this.stateHolder, this.context, this.viewModel);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function1 onToggle = (kotlin.jvm.functions.Function1) rememberedValue;
                    composer.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(this.enabled, resolved1, false, onToggle, composer, 0, 4);
                    H.K1_2.b("\u203a", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(AppTypography.textStyle(24, 0, 6), ((app.climate.theme.CarColorPalette) composer.consume(app.climate.theme.TextStyles.defaultTextStyle)).dividerColor,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 6, 0, 65534);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) carrier1;
                if ((((Number) carrier2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // A new mode 0 instance is created each time this branch composes, carrying
                    // enabled, context, viewModel and stateHolder unchanged.
                    DashboardComponents.infoSection((androidx.compose.ui.graphics.vector.ImageVector) AppIcons.lazyIcon86.getValue(), MediaUtilsKt.localize("ust.bluetooth"), null, S.f_2.c(-1211080434, new BluetoothStatusLambda(this.enabled, this.context, this.viewModel, this.stateHolder, 0), composer2), composer2, 3456);
                    return kotlin.Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
        }
    }
}
