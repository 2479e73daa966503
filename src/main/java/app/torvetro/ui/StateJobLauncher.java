/*
 * No-argument action that starts a StateJob in the captured CoroutineScope each time it is
 * invoked. The eight MutableState values are passed to the StateJob in the order they were
 * captured, followed by a null final argument. Nothing waits for the launched coroutine, so invoke
 * returns Unit at once.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.ScopeLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final /* synthetic */ class StateJobLauncher implements Function0<Object> {
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ MutableState firstState;
    public final /* synthetic */ MutableState secondState;
    public final /* synthetic */ MutableState thirdState;
    public final /* synthetic */ MutableState fourthState;
    public final /* synthetic */ MutableState fifthState;
    public final /* synthetic */ MutableState sixthState;
    public final /* synthetic */ MutableState seventhState;
    /**
     * StateJob receives the eight states by position, so swapping two constructor arguments swaps
     * those states inside the job.
     */
    public final /* synthetic */ MutableState eighthState;

    public /* synthetic */ StateJobLauncher(CoroutineScope scope, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState) {
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        // A new StateJob is built on every call, so repeated calls launch separate coroutines over
        // the same states.
        StateJob job = new StateJob(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, null);
        // Starts the job in the scope with the default context and start mode
        ScopeLauncher.launch(this.scope, null, null, job, 3);
        return Unit.INSTANCE;
    }
}
