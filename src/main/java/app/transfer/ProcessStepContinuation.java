package app.transfer;

public final class ProcessStepContinuation extends G3.c_2 {
    public Y3.r_2 L$0;
    public Object result;
    public int label;
    public final WebRtcSession this$0;

    public ProcessStepContinuation(WebRtcSession webRtcSession, G3.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = webRtcSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters waitWithTimeout with null for the first
        // argument and this object as the continuation.
        this.label = Integer.MIN_VALUE | this.label;
        return this.this$0.waitWithTimeout(null, this);
    }
}
