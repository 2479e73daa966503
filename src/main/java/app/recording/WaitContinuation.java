/*
 * Suspension frame for ContentLocal.waitFor. It keeps only the result and label and re-enters
 * waitFor on each resumption.
 */
package app.recording;

public final class WaitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ContentLocal owner;

    public WaitContinuation(ContentLocal contentLocal, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = contentLocal;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label first.
        this.label |= Integer.MIN_VALUE;
        return owner.waitFor(0L, this);
    }
}
