/*
 * Suspension frame for KlipRecorder.sendStatus. It keeps the recorder in savedOwner across
 * suspensions and resumes by calling sendStatus again.
 */
package app.recording;

public final class ReconnectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KlipRecorder savedOwner;
    public Object result;
    public int label;
    public final KlipRecorder owner;

    public ReconnectContinuation(KlipRecorder vagUdsEcu4, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = vagUdsEcu4;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label first.
        this.label |= Integer.MIN_VALUE;
        return owner.sendStatus(null, null, this);
    }
}
