/*
 * Wraps one of two no-argument actions, chosen by which constructor built the object. In mode 0 it
 * hands the context, both states and a new ContextCommandLambda to
 * CarControlScreensKt.saveSettings. In mode 1 it takes a pending Offset from valueState and writes
 * its coordinates into a copy of the ProcessingResult held in fontState. It saves that copy
 * through CameraSignalManager and then clears valueState.
 */
package app.automation2;

import android.content.Context;
import app.byd.ui.ContextCommandLambda;
import app.recording.ProcessingResult;
import app.recording.CameraSignalManager;
import app.torvetro.ui2.CarControlScreensKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ApplyPrefsAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Set by the constructor alone: 0 for the Context-first constructor, 1 for the
     * MutableState-first one. Both take the same four values, so only the parameter order picks
     * the mode.
     */
    public final int mode;
    public final MutableState valueState;
    public final int sizeMode;
    public final MutableState fontState;
    public final Context context;

    public ApplyPrefsAction(MutableState mutableState, int i, MutableState mutableState2, Context context) {
        this.mode = 1;
        this.valueState = mutableState;
        this.sizeMode = i;
        this.fontState = mutableState2;
        this.context = context;
    }

    public ApplyPrefsAction(Context context, int i, MutableState mutableState, MutableState mutableState2) {
        this.mode = 0;
        this.context = context;
        this.sizeMode = i;
        this.valueState = mutableState;
        this.fontState = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        MutableState mutableState = this.valueState;
        switch (i) {
            case 0:
                int i2 = this.sizeMode;
                Context context = this.context;
                CarControlScreensKt.saveSettings(context, mutableState, this.fontState, new ContextCommandLambda(context, i2, 3));
                return kotlin.Unit.INSTANCE;
            default:
                // In mode 1, valueState must hold an Offset or null. Null means nothing is
                // pending, so the save is skipped, but valueState is still cleared below.
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) mutableState.getValue();
                if (offset != null) {
                    State stateHolder = this.fontState;
                    int i3 = this.sizeMode;
                    long packedValue = offset.getPackedValue();
                    // fontState must hold a ProcessingResult here, or the cast throws. Whether
                    // sizeMode is 2 also decides the last argument passed to copy.
                    ProcessingResult cameraSettings2 = (ProcessingResult) stateHolder.getValue();
                    Float xOf = c0.b_2.e(packedValue);
                    Float yOf = c0.b_2.f(packedValue);
                    // Mode 2 fills the first coordinate pair, any other mode the second one
                    ProcessingResult copy = ProcessingResult.copy(cameraSettings2, false, null, 0, null, false, 0, false, false, i3 == 2 ? xOf : null, i3 == 2 ? yOf : null, null, i3 == 2 ? null : xOf, i3 == 2 ? null : yOf, 0, false, 0, 0, false, 0, i3 == 2 ? 523519 : 518143);
                    // The copy is only saved; fontState is not updated and keeps the old
                    // ProcessingResult.
                    CameraSignalManager.saveSettings(this.context, copy, false);
                }
                // Clearing runs whether or not an Offset was present, so each invoke uses up the
                // pending value once.
                mutableState.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
