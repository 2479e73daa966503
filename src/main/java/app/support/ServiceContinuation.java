/*
 * Holds the callbacks, index, start time, result and resume label of ModifierExtensions.execute
 * while it is suspended. invokeSuspend calls execute again with null arguments, so execute must
 * take its state from this object.
 */
package app.support;

import app.recording.ModifierExtensions;

public final class ServiceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function1 callback;
    public kotlin.jvm.functions.Function2 flow;
    public kotlin.jvm.functions.Function1 next;
    public int index;
    public long startTime;
    public Object result;
    public int label;

    public ServiceContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    // Stores the result, flags the resumed state and re-enters the suspend function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label intact as the resume point.
        this.label |= Integer.MIN_VALUE;
        return ModifierExtensions.execute(null, null, null, this);
    }
}
