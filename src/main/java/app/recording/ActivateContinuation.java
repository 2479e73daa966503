/*
 * Suspension frame for CameraSession.attachTexture. It holds the resumed result, the state label
 * and one saved value, and it sends each resumption back into attachTexture.
 */
package app.recording;

public final class ActivateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object savedState;
    public final CameraSession owner;

    public ActivateContinuation(CameraSession overlayRenderer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = overlayRenderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label and keeps its low bits, then passes this same frame back
        // to attachTexture, which continues from what the frame stores.
        this.label |= Integer.MIN_VALUE;
        return owner.attachTexture(null, this);
    }
}
