/*
 * Keeps a saved CloudSync and AppPreferences across suspensions of its owner's monitorLoop. On
 * resume, it stores the result and restarts monitorLoop with this object.
 */
package app.sync;

import app.trip.AppPreferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MonitorLoopContinuation extends ContinuationImpl {
    public CloudSync saved;
    public AppPreferences preferences;
    public Object result;
    public int label;
    public final CloudSync owner;

    public MonitorLoopContinuation(CloudSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= 0x80000000;
        // monitorLoop's return value is discarded, and COROUTINE_SUSPENDED is reported after every
        // call, so the caller always sees this step as still suspended.
        owner.monitorLoop(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
