/*
 * Continuation for GaugeAssistController.awaitStatus: on resume it stores the result, sets the
 * sign bit of stateBits and calls awaitStatus again with 0L and itself.
 */
package app.torvetro.arac.gosterge;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final GaugeAssistController owner;

    public WaitContinuation(GaugeAssistController owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.awaitStatus(0L, this);
    }
}
