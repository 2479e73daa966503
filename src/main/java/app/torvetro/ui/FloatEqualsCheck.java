/*
 * Reports whether the Animatable's current value, read as a float, is exactly equal to the stored
 * target, and returns a boxed Boolean on each invoke.
 */
package app.torvetro.ui;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;

public final class FloatEqualsCheck implements Function0<Object> {
    public final Animatable $animatable;
    public final float $target;

    public FloatEqualsCheck(Animatable animatable, float target) {
        this.$animatable = animatable;
        this.$target = target;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // The comparison is exact. For example, 0.99999f against 1f gives false, and a NaN target
        // never matches.
        return Boolean.valueOf(((Number) this.$animatable.getValue()).floatValue() == this.$target);
    }
}
