/*
 * Continuation object for StepRunner.waitForCondition that holds the runner given at construction.
 * On resume it stores the value, sets the sign bit of label and calls waitForCondition on that
 * runner with null, 0 and itself.
 */
package app.automation;

/**
 * Continuation for {@link StepRunner#waitForCondition}.
 */
public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StepRunner runner;
    public Step step;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final StepRunner item;

    public RetryContinuation(StepRunner sp, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.item = sp;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.item.waitForCondition(null, 0, this);
    }
}
