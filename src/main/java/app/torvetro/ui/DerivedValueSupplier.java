/*
 * Reads the Animatable's current value as a float and turns it into one of three results chosen by
 * id: DayNightTiles.degreeToIndex of it for 0, whether it is above zero for 1, and the boxed float
 * itself for any other id.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.ConcurrentHashMap;

public final class DerivedValueSupplier implements Function0 {
    public final int id;
    public final androidx.compose.animation.core.Animatable $target;

    public DerivedValueSupplier(androidx.compose.animation.core.Animatable animatable, int i) {
        this.id = i;
        this.$target = animatable;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ConcurrentHashMap cache = DayNightTiles.cache;
                return DayNightTiles.degreeToIndex(((Number) this.$target.getValue()).floatValue());
            case 1:
                // The comparison is strict, so exactly 0.0 gives false, as does any negative
                // value.
                return Boolean.valueOf(((Number) this.$target.getValue()).floatValue() > 0.0f);
            default:
                return Float.valueOf(((Number) this.$target.getValue()).floatValue());
        }
    }
}
