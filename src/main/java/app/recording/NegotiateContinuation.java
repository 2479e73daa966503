/*
 * Suspension frame for the static RtcCall.runWithSession. It keeps a pending Deferred in
 * savedTarget across suspensions.
 */
package app.recording;

public final class NegotiateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public kotlinx.coroutines.Deferred savedTarget;
    public final RtcCall owner;

    public NegotiateContinuation(RtcCall ethernetCallClient, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = ethernetCallClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label and calls runWithSession with the owner and this frame.
        this.label |= Integer.MIN_VALUE;
        return RtcCall.runWithSession(owner, null, this);
    }
}
