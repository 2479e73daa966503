/*
 * Suspension frame for RtcCall.requestWithTimeout. It keeps only the result and label, and each
 * resumption goes back into requestWithTimeout.
 */
package app.recording;

public final class DisposeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RtcCall owner;

    public DisposeContinuation(RtcCall ethernetCallClient, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = ethernetCallClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label before re-entering.
        this.label |= Integer.MIN_VALUE;
        return owner.requestWithTimeout(null, this);
    }
}
