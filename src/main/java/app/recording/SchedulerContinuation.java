/*
 * Suspension state for ConfigHolder.awaitIdle. On resume it stores the result, sets the sign bit
 * of label and calls awaitIdle again with 0L.
 */
package app.recording;

public final class SchedulerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final ConfigHolder owner;

    public SchedulerContinuation(ConfigHolder configHolder, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = configHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitIdle(0L, this);
    }
}
