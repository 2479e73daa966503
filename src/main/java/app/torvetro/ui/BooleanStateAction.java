/*
 * Holds the arguments for one DashboardScreens.recordSection call and makes that call when invoked
 * with a Composer and an Integer. Every mode makes the identical call, so mode only selects
 * between two equal branches.
 */
package app.torvetro.ui;

import app.recording.RecordingSettings;
import androidx.compose.runtime.Composer;

public final class BooleanStateAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecordingSettings state;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback;
    public final int code;
    public final int mode;

    public BooleanStateAction(RecordingSettings state, boolean flag, kotlin.jvm.functions.Function0 callback, int code, int mode) {
        this.mode = mode;
        this.state = state;
        this.flag = flag;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 and every other value reach the same recordSection call with the same stored
        // arguments.
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored code, with its lowest bit set (code | 1), goes through K.d_2.g0 and
                // the result is passed last. The Integer argument is only cast and unboxed to
                // check its type, and its value is never used.
                int changed = K.d_2.g0(this.code | 1);
                DashboardScreens.recordSection(this.state, this.flag, this.callback, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = K.d_2.g0(this.code | 1);
                DashboardScreens.recordSection(this.state, this.flag, this.callback, composer2, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
