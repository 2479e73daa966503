/*
 * Holds the state of CameraFrameManager.retryCapture across suspensions, such as the sink session,
 * position, offset, index and count, so the method can resume where it left off.
 */
package app.recording;

public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    public long position;
    public final CameraFrameManager owner;
    public CameraFrameManager writer;
    public ActivationSession sink;
    public Object result;
    public int offset;
    public int index;
    public int label;

    public WriteContinuation(CameraFrameManager owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label is set first. Then the static retryCapture is called with the
        // owning manager, a null sink and this continuation.
        return CameraFrameManager.retryCapture(this.owner, null, this);
    }
}
