/*
 * Composable lambda that sends one captured OtomasyonTaslagi and its onSave callback to one of
 * four screens, chosen by a variant fixed at construction: 0 VehicleUiHelpers.ProVehicleSummary, 1
 * ComponentUtils.ProStepItem, 2 DashboardComponents.ProSettingsScreen, anything else
 * BydScreens.ProActivationScreen.
 */
package app.automation2;

import app.consumption.ui.BydScreens;
import app.torvetro.ui2.ComponentUtils;
import app.torvetro.ui2.DashboardComponents;
import app.torvetro.ui2.VehicleUiHelpers;
import androidx.compose.runtime.Composer;

public final class ScreenRouter implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    public final OtomasyonTaslagi config;
    public final kotlin.jvm.functions.Function1 onSave;
    public final int changed;

    /**
     * The constructor takes variant last; changed is the captured int from which every branch
     * derives its flag argument.
     */
    public ScreenRouter(OtomasyonTaslagi config, kotlin.jvm.functions.Function1 onSave, int changed, int variant) {
        this.variant = variant;
        this.config = config;
        this.onSave = onSave;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags come from changed with bit 0 set, passed through K.d_2.g0; for example changed 6
        // becomes 7 before g0. The caller's changedArg is cast to Integer but otherwise unused, so
        // a non-Integer throws ClassCastException.
        switch (variant) {
            case 0:
                {
                    int flags = K.d_2.g0(changed | 1);
                    VehicleUiHelpers.ProVehicleSummary(config, onSave, composer, flags);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = K.d_2.g0(changed | 1);
                    ComponentUtils.ProStepItem(config, onSave, composer, flags);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = K.d_2.g0(changed | 1);
                    DashboardComponents.ProSettingsScreen(config, onSave, composer, flags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int flags = K.d_2.g0(changed | 1);
                    BydScreens.ProActivationScreen(config, onSave, composer, flags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
