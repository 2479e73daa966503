/*
 * Holds the suspended state of loadAutomations between resumptions: five state holders, a phase
 * counter, the last resumed value and a flag word. On resume it stores the value, sets the top bit
 * of the flags and calls loadAutomations again with placeholder arguments and this continuation.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public MutableState stateA;
    public MutableState stateB;
    public MutableState stateC;
    public MutableState stateD;
    public MutableState stateE;
    public int phase;
    public Object result;
    public int bitmask;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set sign bit follows the Kotlin resume convention, marking this call as a resumption
        // rather than a fresh call.
        this.bitmask |= Integer.MIN_VALUE;
        return AutomationScreensKt.loadAutomations(null, null, null, null, null, null, null, null, 0, this);
    }

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
