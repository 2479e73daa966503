/*
 * Float callback that updates one MutableFloatState: mode 0 adds the incoming value to what is
 * stored, and every other mode replaces it.
 */
package app.climate.ui;
import androidx.compose.runtime.MutableFloatState;

public final class FloatStateSetterLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int mode;
    public final MutableFloatState floatState;

    public FloatStateSetterLambda(MutableFloatState floatState, int mode) {
        this.mode = mode;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object p0) {
        final int mode = this.mode;
        // The argument is unboxed at once, so a null or non-Float argument throws before the state
        // changes.
        final float updatedValue = (Float) p0;
        switch (mode) {
            case 0:
                // Adds the change to the current value
                MutableFloatState floatState = this.floatState;
                // With 3.5F stored and 2F passed, mode 0 leaves 5.5F, while the other modes leave
                // 2F.
                floatState.setFloatValue(floatState.getFloatValue() + updatedValue);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.floatState.setFloatValue(updatedValue);
                return kotlin.Unit.INSTANCE;
            default:
                this.floatState.setFloatValue(updatedValue);
                return kotlin.Unit.INSTANCE;
        }
    }
}
