/*
 * Holds the state of CameraFrameManager.openCamera across suspensions, including the request and
 * the opened video source, so the method can resume where it left off.
 */
package app.recording;

public final class LoaderContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public int label;
    public final CameraFrameManager owner;
    public CameraFrameManager loader;
    public ActivationSession request;
    public VideoSource2 result;

    public LoaderContinuation2(CameraFrameManager loader, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit of label is set before openCamera is re-entered with this continuation and
        // a null request.
        this.label |= Integer.MIN_VALUE;
        return this.owner.openCamera(null, this);
    }
}
