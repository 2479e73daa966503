/*
 * Keeps a Compose boolean state in step with whether a lifecycle owner is at least RESUMED,
 * updating it on every lifecycle event. Both ids do the same.
 */
package app.ui2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.MutableState;

public final class ResumedStateObserver implements LifecycleEventObserver {
    public final int lambdaId;
    public final LifecycleOwner $accountId;
    public final MutableState $state;

    public ResumedStateObserver(LifecycleOwner lifecycleOwner, MutableState mutableState, int i) {
        this.lambdaId = i;
        this.$accountId = lifecycleOwner;
        this.$state = mutableState;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.lambdaId) {
            case 0:
                // Reads the state of the captured owner, not the event's source. RESUMED is the
                // highest Lifecycle.State, so only RESUMED yields true; for example, STARTED gives
                // false.
                this.$state.setValue(Boolean.valueOf(this.$accountId.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0));
                return;
            default:
                this.$state.setValue(Boolean.valueOf(this.$accountId.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0));
                return;
        }
    }
}
