/*
 * Replays AppScreenFunctions.showLevelLabel with a stored long, an index and two int words
 * whenever it is invoked with a Composer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreenFunctions;
import kotlin.Unit;

public final class LevelLabelLambda implements Function2<Object, Object, Object> {
    public final long $currentSpeedKmh;
    public final int $index;
    public final int $$changed;
    public final int $$dirty;

    public LevelLabelLambda(long j, int i, int i2, int i3) {
        this.$currentSpeedKmh = j;
        this.$index = i;
        this.$$changed = i2;
        this.$$dirty = i3;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only $$changed gets bit 0 set before use, e.g. 0 becomes 1. $$dirty is passed through as
        // stored, last in the argument list.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        int i = this.$index;
        int i2 = this.$$dirty;
        AppScreenFunctions.showLevelLabel(this.$currentSpeedKmh, i, composer, updateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
