/*
 * Suspension frame for RtcCall.setupCall. Between suspensions it keeps the call object and a
 * millisecond time in savedOwner and timeMs.
 */
package app.recording;

public final class CallSetupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public RtcCall savedOwner;
    public long timeMs;
    public final RtcCall owner;

    public CallSetupContinuation(RtcCall ethernetCallClient, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = ethernetCallClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label and re-enters the static setupCall with the owner and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return RtcCall.setupCall(owner, this);
    }
}
