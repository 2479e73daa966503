/*
 * Continuation that resumes HomeScreenStateHandler.verifyAndContinue. When resumed, it saves the
 * result, flags label, and calls the owner again with itself.
 */
package app.ui2;

public final class StateMachineContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HomeScreenStateHandler stepper;
    public Object _result;
    public int label;
    public final HomeScreenStateHandler owner;

    public StateMachineContinuation(HomeScreenStateHandler owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this._result = $result;
        // Sets only bit 31 of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyAndContinue(this);
    }
}
