/*
 * Continuation object for AppRepository.runRequest. invokeSuspend stores the resumed value, sets
 * the sign bit of label and re-enters the static runRequest with four nulls and itself.
 */
package app.automation;

/**
 * Continuation for {@link AppRepository#runRequest}.
 */
public final class ItemLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppRepository repository;
    public AutomationRule request;
    public kotlin.jvm.functions.Function2 block;
    public Object result;
    public int label;

    public ItemLambda(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppRepository.runRequest(null, null, null, null, this);
    }
}
