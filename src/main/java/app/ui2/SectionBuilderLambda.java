/*
 * Re-runs AppScreenFunctions.showStatusBlock with two strings, a CarSnapshot and a composable
 * lambda captured at construction, passing the Composer it is invoked with. Both ids make the same
 * call, so lambdaId does not alter the output.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreenFunctions;
import app.trip.CarSnapshot;
import kotlin.Unit;

public final class SectionBuilderLambda implements Function2<Object, Object, Object> {
    public final int lambdaId;
    public final int $$changed;
    public final ComposableLambda $action;
    public final String $subtitle;
    public final CarSnapshot $title;
    public final String $tripData;

    /**
     * Parameters map in order to subtitle, snapshot, second string, lambda, flags and id. invoke
     * reads them by field, not by position.
     */
    public SectionBuilderLambda(String str, CarSnapshot carSnapshot, String str2, ComposableLambda composableLambdaImpl, int i, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$subtitle = str;
        this.$title = carSnapshot;
        this.$tripData = str2;
        this.$action = composableLambdaImpl;
        this.$$changed = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are recomputed on each call with bit 0 set, e.g. 10 becomes 11, and
                // the field is left untouched.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
                AppScreenFunctions.showStatusBlock(this.$subtitle, this.$title, this.$tripData, this.$action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.$$changed | 1);
                AppScreenFunctions.showStatusBlock(this.$subtitle, this.$title, this.$tripData, this.$action, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
