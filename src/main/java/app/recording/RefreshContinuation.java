package app.recording;

/**
 * State object for KlipRecorder.fetchClip, holding savedOwner between calls.
 */
public final class RefreshContinuation extends G3.c_2 {
    public KlipRecorder savedOwner;
    public Object result;
    public int label;
    public final KlipRecorder owner;

    public RefreshContinuation(KlipRecorder vagUdsEcu4, G3.c_2 completion) {
        super(completion);
        owner = vagUdsEcu4;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets label's top bit, then calls fetchClip again with this object.
        return owner.fetchClip(null, 0L, 0L, null, this);
    }
}
