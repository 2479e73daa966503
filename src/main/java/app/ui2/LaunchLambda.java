/*
 * Wraps a call to AracHelpers.launchStatusCheck in a no-argument function. invoke passes the
 * scope, the two states, the context, the flag and stateC exactly as captured, then returns Unit.
 * Every caseId, including values not listed, makes the same call, so caseId does not change
 * behaviour.
 */
package app.ui2;

import app.recording.AracHelpers;

import android.content.Context;
import androidx.compose.runtime.MutableState;

public final class LaunchLambda implements kotlin.jvm.functions.Function0<Object> {
    public final MutableState state;
    public final MutableState stateB;
    /**
     * Despite its name, stateA holds the coroutine scope and is passed first to launchStatusCheck.
     */
    public final kotlinx.coroutines.CoroutineScope stateA;
    public final MutableState stateC;
    public final int caseId;
    public final Context context;
    public final boolean flag;

    /**
     * The first parameter is the scope and is stored as stateA, while the following states keep
     * their positions.
     */
    public LaunchLambda(kotlinx.coroutines.CoroutineScope state2, MutableState state, MutableState stateB, Context context, boolean flag, MutableState stateC, int caseId){
        this.caseId = caseId;
        this.stateA = state2;
        this.state = state;
        this.stateB = stateB;
        this.context = context;
        this.flag = flag;
        this.stateC = stateC;
    }

    @Override
    public final Object invoke() {
        // All branches make the identical call with identical arguments, so the switch has no
        // effect on the result.
        switch(this.caseId) {
            case 0:
                AracHelpers.launchStatusCheck(this.stateA, this.state, this.stateB, this.context, this.flag, this.stateC);
                return kotlin.Unit.INSTANCE;
            case 1:
                AracHelpers.launchStatusCheck(this.stateA, this.state, this.stateB, this.context, this.flag, this.stateC);
                return kotlin.Unit.INSTANCE;
            case 2:
                AracHelpers.launchStatusCheck(this.stateA, this.state, this.stateB, this.context, this.flag, this.stateC);
                return kotlin.Unit.INSTANCE;
            case 3:
                AracHelpers.launchStatusCheck(this.stateA, this.state, this.stateB, this.context, this.flag, this.stateC);
                return kotlin.Unit.INSTANCE;
            default:
                AracHelpers.launchStatusCheck(this.stateA, this.state, this.stateB, this.context, this.flag, this.stateC);
                return kotlin.Unit.INSTANCE;
        }
    }
}
