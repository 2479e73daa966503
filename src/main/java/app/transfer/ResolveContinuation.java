/*
 * The saved state for CaptureSession.postJson across a suspension. invokeSuspend stores the
 * result, sets label's sign bit and calls postJson again with this object.
 */
package app.transfer;

public final class ResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CaptureSession service;

    public ResolveContinuation(CaptureSession session, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.service = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ServerException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.postJson(null, null, this);
    }
}
