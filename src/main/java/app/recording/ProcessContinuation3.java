/*
 * Suspension frame for CameraHub.shutdown. It keeps one CameraHub in savedProcessor while the
 * shutdown is suspended.
 */
package app.recording;

public final class ProcessContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CameraHub savedProcessor;
    public Object result;
    public int label;
    public final CameraHub owner;

    public ProcessContinuation3(CameraHub scanProcessor2, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = scanProcessor2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label, then re-enters shutdown.
        this.label |= Integer.MIN_VALUE;
        return owner.shutdown(this);
    }
}
