package app.recording;

/**
 * State object for KlipRecorder.sendKapak, holding savedOwner between calls.
 */
public final class PublishContinuation extends G3.c_2 {
    public KlipRecorder savedOwner;
    public Object result;
    public int label;
    public final KlipRecorder owner;

    public PublishContinuation(KlipRecorder vagUdsEcu4, G3.c_2 completion) {
        super(completion);
        owner = vagUdsEcu4;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets the top bit of label, then calls sendKapak again with this object.
        return owner.sendKapak(null, null, this);
    }
}
