/*
 * Continuation object for AppRepository.dispatch that keeps the repository it was built with. Each
 * resume stores the value, sets the sign bit of label and calls dispatch on that repository with
 * null and itself.
 */
package app.automation;

/** Continuation for {@link AppRepository#dispatch}. */
public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AppRepository repository;

    public OwnerContinuation(AppRepository appService, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = appService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.dispatch(null, this);
    }
}
