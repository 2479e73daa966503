/*
 * Keeps a timestamp and a saved CloudSync across suspensions of its owner's keepAliveLoop. On
 * resume, it stores the result and restarts keepAliveLoop with this object.
 */
package app.sync;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeStepContinuation extends ContinuationImpl {
    public long timestamp;
    public CloudSync saved;
    public Object result;
    public int label;
    public final CloudSync owner;

    public TimeStepContinuation(CloudSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= 0x80000000;
        // keepAliveLoop's return value is discarded, and COROUTINE_SUSPENDED is returned after
        // every call, so this step always reads as still suspended.
        owner.keepAliveLoop(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
