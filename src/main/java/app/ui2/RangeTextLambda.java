/*
 * Captures a string, two longs, a CoroutineContext and two int words for redrawing a range
 * display. Id 0 calls AppScreenFunctions.showRangeText and any other id calls
 * MathUtils.formatRange, both with the same arguments in the same order. $$changed is the caller's
 * flags word, and $elapsedTime is a second int passed last, unchanged.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreenFunctions;
import app.recording.MathUtils;
import kotlin.Unit;

public final class RangeTextLambda implements Function2<Object, Object, Object> {
    public final CoroutineContext $action;
    public final long $durationMs;
    public final int $elapsedTime;
    public final long $fps;
    public final int lambdaId;
    public final String $reference;
    public final int $$changed;

    /**
     * The id is the last parameter. i3 becomes the flags and i4 the trailing int.
     */
    public RangeTextLambda(String str, long j, long j2, CoroutineContext coroutineContext, int i3, int i4, int i5) {
        this.lambdaId = i5;
        this.$reference = str;
        this.$durationMs = j;
        this.$fps = j2;
        this.$action = coroutineContext;
        this.$$changed = i3;
        this.$elapsedTime = i4;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only the flags get bit 0 set, e.g. 6 becomes 7. $elapsedTime is passed as
                // stored.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                CoroutineContext coroutineContext = this.$action;
                int i = this.$elapsedTime;
                AppScreenFunctions.showRangeText(this.$reference, this.$durationMs, this.$fps, coroutineContext, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$$changed | 1);
                CoroutineContext coroutineContext2 = this.$action;
                int i2 = this.$elapsedTime;
                // Same arguments as id 0, routed to formatRange instead.
                MathUtils.formatRange(this.$reference, this.$durationMs, this.$fps, coroutineContext2, composer2, updateChangedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
