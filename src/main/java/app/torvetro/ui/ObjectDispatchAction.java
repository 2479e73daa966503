/*
 * Holds a target object, an index and a Function1 and, when invoked with a Composer, passes them
 * to DashboardScreens.karmaSection or VehicleUiHelpers.HttpSettingRow depending on mode.
 */
package app.torvetro.ui;

import app.automation.Step;
import app.recording.LayoutConfig;
import app.torvetro.ui2.VehicleUiHelpers;
import androidx.compose.runtime.Composer;

public final class ObjectDispatchAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Must be a LayoutConfig when mode is 0 and a Step for any other mode, since invoke casts it
     * to that type.
     */
    public final Object target;
    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final int code;
    public final int mode;

    public ObjectDispatchAction(Object target, int index, kotlin.jvm.functions.Function1 callback, int code, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = K.d_2.g0(this.code | 1);
                DashboardScreens.karmaSection((LayoutConfig) this.target, this.index, this.callback, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every mode other than 0 lands here, with the code field ORed with 1 and run
                // through K.d_2.g0 as in mode 0.
                int changed2 = K.d_2.g0(this.code | 1);
                VehicleUiHelpers.HttpSettingRow((Step) this.target, this.index, this.callback, composer2, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
