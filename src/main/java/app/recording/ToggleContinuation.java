/*
 * Suspension frame for ContentLocal.toggle. It keeps only the result and label, and each
 * resumption re-enters toggle.
 */
package app.recording;

public final class ToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ContentLocal owner;

    public ToggleContinuation(ContentLocal contentLocal, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = contentLocal;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label first.
        this.label |= Integer.MIN_VALUE;
        return owner.toggle(null, false, this);
    }
}
