/*
 * No-argument callback that finishes the captured UyariActivity and returns Unit. Both branches do
 * the same thing, so caseId has no effect on the outcome.
 */
package app.ui2;

import app.torvetro.arac.ui.UyariActivity;

public final class UyariFinishLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int caseId;
    public final UyariActivity activity;

    public UyariFinishLambda(UyariActivity uyariActivity, int caseId) {
        this.caseId = caseId;
        this.activity = uyariActivity;
    }

    @Override
    public final Object invoke() {
        int defaultValue;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        UyariActivity uyariActivity = this.activity;
        switch (this.caseId) {
            case 0:
                defaultValue = UyariActivity.DEFAULT_VALUE;
                // finish() is called on the activity captured at construction, regardless of which
                // activity is in front when the callback runs.
                uyariActivity.finish();
                break;
            default:
                defaultValue = UyariActivity.DEFAULT_VALUE;
                uyariActivity.finish();
                break;
        }
        return unit;
    }
}
