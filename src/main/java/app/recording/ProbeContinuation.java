/*
 * Holds the state of CameraFrameManager.closeEntry across suspensions, including its target
 * session, so the method can resume where it left off.
 */
package app.recording;

public final class ProbeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CameraFrameManager owner;
    public CameraFrameManager source;
    public ActivationSession target;

    public ProbeContinuation(CameraFrameManager source, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before closeEntry is re-entered with this continuation and
        // a null session.
        this.label |= Integer.MIN_VALUE;
        return this.owner.closeEntry(null, this);
    }
}
