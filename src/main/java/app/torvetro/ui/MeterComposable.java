/*
 * Replays a DashboardComponents.showSeatStatus render. It keeps a label, a highlight flag, a value
 * with lower and upper bounds, and the changed flags, then makes that call again with a Composer
 * when invoked. Modes 0, 1 and any other value make the identical call, so mode does not change
 * what is drawn.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MeterComposable implements Function2<Object, Object, Object> {
    public final int mode;
    public final String label;
    public final boolean highlighted;
    public final float value;
    public final float lowerBound;
    public final float upperBound;
    public final int changed;

    public MeterComposable(String str, boolean z, float f, float f2, float f3, int i, int m) {
        mode = m;
        label = str;
        highlighted = z;
        value = f;
        lowerBound = f2;
        upperBound = f3;
        // value, lowerBound and upperBound are passed on to showSeatStatus as given, with no
        // clamping here. changed is forwarded with its low bit set.
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int m = mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (m) {
            case 0:
                DashboardComponents.showSeatStatus(label, highlighted, value, lowerBound, upperBound, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                DashboardComponents.showSeatStatus(label, highlighted, value, lowerBound, upperBound, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                DashboardComponents.showSeatStatus(label, highlighted, value, lowerBound, upperBound, composer, ComposerKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
