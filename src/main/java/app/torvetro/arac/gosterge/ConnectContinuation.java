/*
 * Holds the suspended state of GaugeAssistController.taskList as a Kotlin continuation. On resume
 * it stores the result and calls taskList again with itself.
 */
package app.torvetro.arac.gosterge;

import kotlinx.coroutines.CompletableDeferred;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public CompletableDeferred state;
    public Object result;
    public GaugeAssistController repository;
    public int stateBits;
    public final GaugeAssistController owner;

    public ConnectContinuation(GaugeAssistController owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed before it is handed back to
        // taskList.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.taskList(this);
    }
}
