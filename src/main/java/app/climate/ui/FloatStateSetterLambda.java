package app.climate.ui;

public final class FloatStateSetterLambda implements O3.c_2 {
    public final int mode;
    public final K.f0_2 floatState;

    public FloatStateSetterLambda(K.f0_2 floatState, int mode) {
        this.mode = mode;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object p0) {
        final int mode = this.mode;
        // A null argument throws NullPointerException on unboxing, and a non-Float throws
        // ClassCastException.
        final float updatedValue = (Float) p0;
        switch (mode) {
            case 0:
                // Adds the change to the current value
                K.f0_2 floatState = this.floatState;
                floatState.i(floatState.h() + updatedValue);
                return A3.o_2.a;
            // Mode 1 and every other mode replace the value instead of adding to it.
            case 1:
                this.floatState.i(updatedValue);
                return A3.o_2.a;
            default:
                this.floatState.i(updatedValue);
                return A3.o_2.a;
        }
    }
}
