/*
 * Keeps a callback and the resume label for a suspended VehicleCloudClient.runWithFallback call.
 * On resume, it saves the result, sets the resume bit and calls runWithFallback again with itself.
 */
package app.sync;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public Function1 callback;
    public Object result;
    public int label;
    public final VehicleCloudClient owner;

    public LoaderContinuation(VehicleCloudClient owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The high bit marks this object as a resumed continuation, following Kotlin's convention.
        label |= 0x80000000;
        return owner.runWithFallback(null, null, this);
    }
}
