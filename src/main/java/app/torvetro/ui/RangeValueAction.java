/*
 * Computes one stepped value from base and delta, rounds it with scale, bounds it to minimum and
 * maximum, and hands the result to the callback. Each call recomputes from the stored base, so
 * repeated calls produce the same value.
 */
package app.torvetro.ui;

import app.automation2.TriggerRules;
import app.recording.MathUtils;

public final class RangeValueAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function1 callback;
    public final double base;
    public final double delta;
    public final double scale;
    public final double minimum;
    public final double maximum;
    public final int mode;

    public RangeValueAction(kotlin.jvm.functions.Function1 callback, double base, double delta, double scale, double minimum, double maximum, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.base = base;
        this.delta = delta;
        this.scale = scale;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public final Object invoke() {
        // Even modes step down by delta, odd modes step up; the result is rounded and kept in range
        switch (mode) {
            case 0:
                // With base 20, delta 0.5 and mode 0, the sum is 19.5 before
                // TriggerRules.roundToStep and MathUtils.clamp are applied.
                Double value = MathUtils.clamp(TriggerRules.roundToStep(base + (-1) * delta, scale), minimum, maximum);
                this.callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Mode 1 adds delta instead, so the same inputs give 20.5 before rounding and
                // clamping.
                Double value2 = MathUtils.clamp(TriggerRules.roundToStep(base + (1) * delta, scale), minimum, maximum);
                this.callback.invoke(value2);
                return kotlin.Unit.INSTANCE;
            case 2:
                Double value3 = MathUtils.clamp(TriggerRules.roundToStep(base + (-1) * delta, scale), minimum, maximum);
                this.callback.invoke(value3);
                return kotlin.Unit.INSTANCE;
            // Every mode above 2, odd or even, reaches this branch and adds delta.
            default:
                Double value4 = MathUtils.clamp(TriggerRules.roundToStep(base + (1) * delta, scale), minimum, maximum);
                this.callback.invoke(value4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
