/*
 * Re-invokes one of two UyariActivity composables with a captured ClipChannel. Case 0 calls
 * renderHeader, and any other caseId calls renderAlertCard. Both pass changedFlags with bit 0 set
 * through K.d_2.g0.
 */
package app.ui2;

import app.torvetro.arac.ui.UyariActivity;
import androidx.compose.runtime.Composer;

public final class UyariContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int caseId;
    public final UyariActivity activity;
    public final ClipChannel state;
    public final int changedFlags;

    public UyariContentLambda(UyariActivity activity, ClipChannel state, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj3 = this.state;
        UyariActivity uyariActivity = this.activity;
        int iUpdateChangedFlags = this.changedFlags;
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultValue = UyariActivity.DEFAULT_VALUE;
                // OR-ing 1 sets bit 0 of the saved flags, so 6 becomes 7 before the call.
                uyariActivity.renderHeader((ClipChannel) obj3, composer, K.d_2.g0(iUpdateChangedFlags | 1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int defaultValue2 = UyariActivity.DEFAULT_VALUE;
                uyariActivity.renderAlertCard((ClipChannel) obj3, composer2, K.d_2.g0(iUpdateChangedFlags | 1));
                return unit;
        }
    }
}
