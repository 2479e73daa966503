/*
 * Continuation object for AppRepository.resolveState. On resume it stores the value, sets the sign
 * bit of label and calls the static resolveState with null arguments, false and itself.
 */
package app.automation;

/**
 * Continuation for {@link AppRepository#resolveState}.
 */
public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object owner;
    public Object input;
    public RunState handler;
    public String name;
    public long delayMs;
    public Object result;
    public int label;

    public StepContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppRepository.resolveState(null, null, null, null, false, null, null, this);
    }
}
