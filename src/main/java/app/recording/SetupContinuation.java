/*
 * Suspension frame for KlipRecorder.uploadSession. It keeps two recorder references, savedFirst
 * and savedSecond, across suspensions.
 */
package app.recording;

public final class SetupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public KlipRecorder savedFirst;
    public KlipRecorder savedSecond;
    public final KlipRecorder owner;

    public SetupContinuation(KlipRecorder vagUdsEcu4, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = vagUdsEcu4;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label, then calls uploadSession with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.uploadSession(null, this);
    }
}
