/*
 * Suspension frame for CameraSession.capture. It keeps the session in savedOwner while capture is
 * suspended.
 */
package app.recording;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public CameraSession savedOwner;
    public final CameraSession owner;

    public UpdateContinuation(CameraSession overlayRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = overlayRenderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label, then hands the frame back to capture.
        this.label |= Integer.MIN_VALUE;
        return owner.capture(this);
    }
}
