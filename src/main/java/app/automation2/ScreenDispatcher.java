/*
 * Composable lambda that renders one of four screens picked by a variant fixed at construction: 0
 * VehicleUiHelpers.SettingsScreen, 1 BydScreens.MainScreen, 2 SettingsFieldsKt.SettingsFields, and
 * any other value VehicleUiHelpers.SecondaryScreen.
 */
package app.automation2;

import app.consumption.ui.BydScreens;
import app.torvetro.ui2.VehicleUiHelpers;
import androidx.compose.runtime.Composer;

public final class ScreenDispatcher implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final int changed;

    public ScreenDispatcher(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each branch passes the captured changed value with its lowest bit set (changed | 1, so 0
        // becomes 1) through K.d_2.g0; the caller's changedArg is read and discarded.
        switch (variant) {
            case 0:
                VehicleUiHelpers.SettingsScreen(K.d_2.g0(changed | 1), composer);
                return kotlin.Unit.INSTANCE;
            case 1:
                BydScreens.MainScreen(K.d_2.g0(changed | 1), composer);
                return kotlin.Unit.INSTANCE;
            case 2:
                SettingsFieldsKt.SettingsFields(K.d_2.g0(changed | 1), composer);
                return kotlin.Unit.INSTANCE;
            default:
                VehicleUiHelpers.SecondaryScreen(K.d_2.g0(changed | 1), composer);
                return kotlin.Unit.INSTANCE;
        }
    }
}
