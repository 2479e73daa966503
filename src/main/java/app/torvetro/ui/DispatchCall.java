/*
 * Routes a Compose-style call to one of four row-like functions. Each takes a label, an enabled
 * flag, a click action, the Composer, a flag word and an index. The kind fixed at construction
 * chooses the function. Only the flag word changes per call, by setting bit 1 and passing it
 * through K.d_2.g0; label, enabled, action and index are forwarded unchanged.
 */
package app.torvetro.ui;

import app.panel.SeatComponents;
import app.torvetro.ui2.CarControlScreensKt;
import app.torvetro.ui2.VehicleUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DispatchCall implements Function2 {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final Function0 action;
    public final int flags;
    public final int index;

    /**
     * The last three integers map to flags, index and kind. For example, new DispatchCall("x",
     * true, a, 2, 0, 3) stores kind 3, which falls to the default branch and calls radioOption
     * with K.d_2.g0(3), since 2 | 1 is 3, and index 0.
     */
    public DispatchCall(String str, boolean z, Function0 function0, int i, int i2, int i3) {
        this.kind = i3;
        this.label = str;
        this.enabled = z;
        this.action = function0;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                int newFlags = K.d_2.g0(this.flags | 1);
                Function0 action = this.action;
                int i2 = this.index;
                BatteryScreens.ClickableText(label, enabled, action, composer, newFlags, i2);
                return Unit.INSTANCE;
            case 1:
                int newFlags2 = K.d_2.g0(this.flags | 1);
                Function0 action2 = this.action;
                int i3 = this.index;
                CarControlScreensKt.showSettingRow(label, enabled, action2, composer, newFlags2, i3);
                return Unit.INSTANCE;
            case 2:
                int newFlags3 = K.d_2.g0(this.flags | 1);
                Function0 action3 = this.action;
                int i4 = this.index;
                VehicleUiHelpers.SettingsItem(label, enabled, action3, composer, newFlags3, i4);
                return Unit.INSTANCE;
            default:
                int newFlags4 = K.d_2.g0(this.flags | 1);
                Function0 action4 = this.action;
                int i5 = this.index;
                SeatComponents.radioOption(label, enabled, action4, composer, newFlags4, i5);
                return Unit.INSTANCE;
        }
    }
}
