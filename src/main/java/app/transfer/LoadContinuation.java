/*
 * The saved state for SignalingClient.sendSignal across a suspension. invokeSuspend stores the
 * result, sets label's sign bit and calls sendSignal again with this object.
 */
package app.transfer;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SignalingClient service;

    public LoadContinuation(SignalingClient session, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.sendSignal(null, false, null, null, this);
    }
}
