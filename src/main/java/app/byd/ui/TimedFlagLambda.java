/*
 * Deferred composable call that draws one VehicleScreens.ColorSwatch from a captured color value,
 * selected flag and callback. invoke needs a Composer as its first argument and passes the stored
 * mask with its low bit set through K.d_2.g0; for example 8 becomes 9.
 */
package app.byd.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedFlagLambda implements Function2 {
    public final long color;
    public final boolean selected;
    /**
     * Handed to the swatch as is; this class never invokes it.
     */
    public final Function0 onIgnoreAlarm;
    public final int changed;

    public TimedFlagLambda(long color, boolean selected, Function0 onIgnoreAlarm, int changed) {
        this.color = color;
        this.selected = selected;
        this.onIgnoreAlarm = onIgnoreAlarm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = K.d_2.g0(this.changed | 1);
        VehicleScreens.ColorSwatch(this.color, this.selected, this.onIgnoreAlarm, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
