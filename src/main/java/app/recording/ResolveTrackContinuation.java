/*
 * Suspension frame for KlipUploader.withRetry. It keeps the uploader, a callback, the current item
 * and an index across suspensions, so an attempt loop can resume where it stopped.
 */
package app.recording;

public final class ResolveTrackContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KlipUploader savedOwner;
    public kotlin.jvm.functions.Function1 savedCallback;
    public RemoteCommandException savedItem;
    public int savedIndex;
    public Object result;
    public int label;
    public final KlipUploader owner;

    public ResolveTrackContinuation(KlipUploader klipUploader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = klipUploader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label, then re-enters withRetry.
        this.label |= Integer.MIN_VALUE;
        return owner.withRetry(null, this);
    }
}
