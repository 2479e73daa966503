/*
 * A DisposableEffectResult whose dispose runs the captured DeferredTask on each call. Both switch
 * branches do the same thing, so the class id does not change the behaviour.
 */
package app.torvetro.ui;

import androidx.compose.runtime.DisposableEffectResult;

public final class DisposableCallback implements DisposableEffectResult {
    public final int $r8$classId;
    public final DeferredTask f$0;

    public DisposableCallback(DeferredTask deferredTask, int i) {
        this.$r8$classId = i;
        this.f$0 = deferredTask;
    }

    @Override
    public final void dispose() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke();
                break;
            default:
                this.f$0.invoke();
                break;
        }
    }
}
