package app.torvetro.ui;

import android.content.Context;

import app.climate.theme.AppIcons;
import app.climate.theme.ScreenState;
import app.input.MediaUtilsKt;

// Bluetooth section: mode 0 renders the status row and switch, the other mode wraps it in an info section.
public final class BluetoothStatusLambda implements O3.e_2 {
    public final int mode;
    public final boolean enabled;
    public final Context context;
    public final ScreenState viewModel;
    public final K.c0_2 stateHolder;

    public BluetoothStatusLambda(boolean enabled, Context context, ScreenState viewModel, K.c0_2 stateHolder, int mode) {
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
                K.p_2 composer = (K.p_2) carrier1;
                // The body renders unless the low two bits equal 2 and composer.D() holds. In that
                // case only composer.S() runs.
                if ((((Number) carrier2).intValue() & 3) != 2 || !composer.D()) {
                    boolean enabled = this.enabled;
                    // The status key follows enabled, so the text and its colour flag always
                    // agree.
                    String resolved = MediaUtilsKt.localize(enabled ? "ys.s.acik" : "ys.s.kapali");
                    DashboardComponents.statusText(resolved, enabled, composer, 0);
                    String resolved1 = MediaUtilsKt.localize("ust.bluetooth");
                    composer.Y(1995891423);
                    boolean changedContext = composer.i(this.context);
                    boolean changedVm = composer.g(this.viewModel);
                    Object rememberedValue = composer.N();
                    // The non-short-circuit | makes composer.g run even when composer.i already
                    // reported a change. The callback is rebuilt only on a change or when nothing
                    // is stored yet.
                    if (changedContext | changedVm || rememberedValue == K.l_2.a) {
                        rememberedValue = new ShortcutActions(3, this.stateHolder, this.context, this.viewModel);
                        composer.i0(rememberedValue);
                    }
                    O3.c_2 onToggle = (O3.c_2) rememberedValue;
                    composer.q(false);
                    DashboardComponents.settingSwitchRow(this.enabled, resolved1, false, onToggle, composer, 0, 4);
                    H.K1_2.b("\u203a", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(AppTypography.textStyle(24, 0, 6), ((AppColors) composer.l(ThemeLocals.localColors)).accent,
                            0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 6, 0, 65534);
                    return A3.o_2.a;
                }
                composer.S();
                return A3.o_2.a;
            default:
                K.p_2 composer2 = (K.p_2) carrier1;
                if ((((Number) carrier2).intValue() & 3) != 2 || !composer2.D()) {
                    // Mode default nests a new mode-0 instance built from the same captured
                    // values.
                    DashboardComponents.infoSection((i0.f_2) AppIcons.lazyIcon86.getValue(), MediaUtilsKt.localize("ust.bluetooth"), null, S.f_2.c(-1211080434, new BluetoothStatusLambda(this.enabled, this.context, this.viewModel, this.stateHolder, 0), composer2), composer2, 3456);
                    return A3.o_2.a;
                }
                composer2.S();
                return A3.o_2.a;
        }
    }
}
