package app.climate.ui

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;;

public final class ResetFloatStateLambda implements O3.a_2 {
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
        // Both branches are identical: the key is cleared first, then the float is zeroed.
        switch (mode) {
            case 0:
                key.setValue(null);
                floatState.setFloatValue(0.0F);
                return A3.o_2.a;
            default:
                key.setValue(null);
                floatState.setFloatValue(0.0F);
                return A3.o_2.a;
        }
    }
}
