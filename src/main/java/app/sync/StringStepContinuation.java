/*
 * Keeps one key string and the resume label while its owner's fetchAndMergeTrips is suspended. On
 * resume, it saves the result and calls that method again with itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CloudSync owner;
    public String key;

    public StringStepContinuation(CloudSync owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The high bit marks this as a resumed continuation.
        label |= 0x80000000;
        return owner.fetchAndMergeTrips(null, this);
    }
}
