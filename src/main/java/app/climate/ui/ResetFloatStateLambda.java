package app.climate.ui;

public final class ResetFloatStateLambda implements O3.a_2 {
    public final int mode;
    public final K.c0_2 key;
    public final K.f0_2 floatState;

    public ResetFloatStateLambda(K.c0_2 key, K.f0_2 floatState, int mode) {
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
                floatState.i(0.0F);
                return A3.o_2.a;
            default:
                key.setValue(null);
                floatState.i(0.0F);
                return A3.o_2.a;
        }
    }
}
