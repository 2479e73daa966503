/*
 * Deferred composable call for one of two appearance sections in VehicleScreens. It captures an
 * Appearance, a one-argument callback and a changed mask. invoke forwards them with the Composer
 * to ColorToneSection when classId is 0, and to PlateSection for every other id.
 */
package app.byd.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.trip.Appearance;

// classId selects which section composable is rendered.
public final class ScreenActionLambda implements Function2 {
    public final int classId;
    public final Appearance appearance;
    /**
     * Passed on to the section unchanged; this class never calls it itself.
     */
    public final kotlin.jvm.functions.Function1 showScreenEffects;
    public final int changed;

    public ScreenActionLambda(Appearance appearance, kotlin.jvm.functions.Function1 showScreenEffects, int changed, int classId) {
        this.classId = classId;
        this.appearance = appearance;
        this.showScreenEffects = showScreenEffects;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (classId) {
            case 0: {
                kotlin.jvm.functions.Function1 callback = this.showScreenEffects;
                // K.d_2.g0 receives the mask with its low bit set, for example 6 becoming 7.
                int updateChangedFlags = K.d_2.g0(this.changed | 1);
                VehicleScreens.ColorToneSection(this.appearance, callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function1 callback2 = this.showScreenEffects;
                int updateChangedFlags2 = K.d_2.g0(this.changed | 1);
                VehicleScreens.PlateSection(this.appearance, callback2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
