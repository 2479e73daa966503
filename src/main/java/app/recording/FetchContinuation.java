/*
 * Suspension frame for ContentLocal.fetch. It holds the result and label, and each resumption
 * calls fetch again with this frame.
 */
package app.recording;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ContentLocal owner;

    public FetchContinuation(ContentLocal contentLocal, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = contentLocal;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label first.
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(null, null, this);
    }
}
