/*
 * Suspension state for WebRtcSession.waitWithTimeout, holding the awaited Deferred in L$0 between
 * resumptions.
 */
package app.transfer;

public final class ProcessStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.Deferred L$0;
    public Object result;
    public int label;
    public final WebRtcSession this$0;

    public ProcessStepContinuation(WebRtcSession webRtcSession, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = webRtcSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells waitWithTimeout to resume with this object rather than begin
        // anew.
        this.label = Integer.MIN_VALUE | this.label;
        return this.this$0.waitWithTimeout(null, this);
    }
}
