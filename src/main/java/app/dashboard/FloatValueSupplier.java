/*
 * Returns the gauge's stateOfCharge, boxed, on each invoke and reads the field anew each time.
 * Both mode branches run the same code, so mode does not change the result.
 */
package app.dashboard;

public final class FloatValueSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final GaugeData state;

    public FloatValueSupplier(GaugeData state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Float stateOfCharge = this.state.stateOfCharge;
                // A null reading becomes 0.0f instead of failing on unboxing.
                return Float.valueOf(stateOfCharge != null ? stateOfCharge.floatValue() : 0.0f);
            }
            default: {
                Float stateOfCharge = this.state.stateOfCharge;
                return Float.valueOf(stateOfCharge != null ? stateOfCharge.floatValue() : 0.0f);
            }
        }
    }
}
