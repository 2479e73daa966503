/*
 * Suspension frame for KlipRecorder.sendKapak. It keeps the recorder in savedOwner between
 * suspensions and sends each resumption back to sendKapak.
 */
package app.recording;

public final class PublishContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KlipRecorder savedOwner;
    public Object result;
    public int label;
    public final KlipRecorder owner;

    public PublishContinuation(KlipRecorder vagUdsEcu4, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = vagUdsEcu4;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label first.
        this.label |= Integer.MIN_VALUE;
        return owner.sendKapak(null, null, this);
    }
}
