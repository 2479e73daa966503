/*
 * Stores the list, string, two longs and flags word needed to redraw
 * AppScreenFunctions.showWaitingScreen. Each invocation with a Composer replays that single call.
 * The flags are re-derived on every call with bit 0 set, e.g. 2 becomes 3.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreenFunctions;
import kotlin.Unit;

import java.util.ArrayList;

public final class ItemListDialogLambda implements Function2<Object, Object, Object> {
    public final ArrayList $items;
    public final long $retryCount$delegate;
    public final long $startTime;
    public final String $zoneId;
    public final int $$changed;

    public ItemListDialogLambda(ArrayList arrayList, String str, long j, long j2, int i) {
        this.$items = arrayList;
        this.$zoneId = str;
        this.$startTime = j;
        this.$retryCount$delegate = j2;
        this.$$changed = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        AppScreenFunctions.showWaitingScreen(this.$items, this.$zoneId, this.$startTime, this.$retryCount$delegate, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
