/*
 * Suspension frame for KlipRecorder.sendGeriVites. It keeps the recorder in savedCache across
 * suspensions.
 */
package app.recording;

public final class StartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KlipRecorder savedCache;
    public Object result;
    public int label;
    public final KlipRecorder owner;

    public StartContinuation(KlipRecorder vagUdsEcu3, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = vagUdsEcu3;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label and re-enters with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.sendGeriVites(0L, this);
    }
}
