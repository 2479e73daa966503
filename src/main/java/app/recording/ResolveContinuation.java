/*
 * Suspension frame for CameraHub.endSharing. It keeps only the result and label and resumes by
 * calling endSharing again.
 */
package app.recording;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CameraHub owner;

    public ResolveContinuation(CameraHub scanProcessor2, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = scanProcessor2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label first.
        this.label |= Integer.MIN_VALUE;
        return owner.endSharing(null, this);
    }
}
