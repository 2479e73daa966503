/*
 * Suspension state for DashCamSource.attachTexture, holding one source across suspension. On
 * resume it re-enters attachTexture with a null texture and the sign bit of label set.
 */
package app.recording;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DashCamSource source;
    public Object result;
    public int label;
    public final DashCamSource owner;

    public StateContinuation(DashCamSource dashCamSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = dashCamSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.attachTexture(null, this);
    }
}
