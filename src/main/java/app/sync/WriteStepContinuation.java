/*
 * Keeps only the result and the resume label for a suspended sendChargingReport on its owner. Each
 * resume calls that method again with this object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteStepContinuation extends ContinuationImpl {
    public final CloudSync owner;
    public Object result;
    public int label;

    public WriteStepContinuation(CloudSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The high bit marks the continuation as resumed under Kotlin's convention.
        label |= 0x80000000;
        CloudSync cloudSync = owner;
        return cloudSync.sendChargingReport(null, this);
    }
}
