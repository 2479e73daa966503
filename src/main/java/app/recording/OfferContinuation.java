/*
 * Suspension frame for CameraManager2.switchChannel. Its six untyped slots hold whatever values
 * switchChannel keeps across suspensions.
 */
package app.recording;

public final class OfferContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public Object savedE;
    public Object savedF;
    public Object result;
    public int label;
    public final CameraManager2 owner;

    public OfferContinuation(CameraManager2 cameraManager2, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = cameraManager2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label, then hands the frame back to switchChannel.
        this.label |= Integer.MIN_VALUE;
        return owner.switchChannel(null, null, null, this);
    }
}
