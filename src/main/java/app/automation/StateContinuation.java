/*
 * Continuation object for AppRepository.fetchStatus. Resuming stores the value, sets the sign bit
 * of label and calls the static fetchStatus with two nulls and this object.
 */
package app.automation;

/**
 * Continuation for {@link AppRepository#fetchStatus}.
 */
public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppRepository repository;
    public AutomationRule request;
    public Object result;
    public int label;

    public StateContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppRepository.fetchStatus(null, null, this);
    }
}
