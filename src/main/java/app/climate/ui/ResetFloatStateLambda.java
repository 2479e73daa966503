/*
 * Reset callback that clears a MutableState to null and sets a MutableFloatState back to 0F. mode
 * is stored, but both branches make the same two writes in the same order, so every mode gives the
 * same result.
 */
package app.climate.ui;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class ResetFloatStateLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final MutableState key;
    public final MutableFloatState floatState;

    public ResetFloatStateLambda(MutableState key, MutableFloatState floatState, int mode) {
        this.mode = mode;
        this.key = key;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                key.setValue(null);
                floatState.setFloatValue(0.0F);
                return kotlin.Unit.INSTANCE;
            default:
                key.setValue(null);
                floatState.setFloatValue(0.0F);
                return kotlin.Unit.INSTANCE;
        }
    }
}
