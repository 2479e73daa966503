package app.recording;

/**
 * State object for the static RtcCall.runWithSession, which keeps savedTarget between calls.
 */
public final class NegotiateContinuation extends G3.c_2 {
    public Object result;
    public int label;
    public Y3.r_2 savedTarget;
    public final RtcCall owner;

    public NegotiateContinuation(RtcCall ethernetCallClient, G3.c_2 completion) {
        super(completion);
        owner = ethernetCallClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Sets the top bit of label, then calls runWithSession again for owner.
        return RtcCall.runWithSession(owner, null, this);
    }
}
