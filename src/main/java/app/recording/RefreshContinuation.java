/*
 * Suspension frame for KlipRecorder.fetchClip. It keeps the recorder in savedOwner and re-enters
 * fetchClip with this frame on each resumption.
 */
package app.recording;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KlipRecorder savedOwner;
    public Object result;
    public int label;
    public final KlipRecorder owner;

    public RefreshContinuation(KlipRecorder vagUdsEcu4, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = vagUdsEcu4;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label first.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchClip(null, 0L, 0L, null, this);
    }
}
