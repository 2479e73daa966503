/*
 * Carries KadranController.refreshKadran's suspended state between resumptions. On resume it
 * stores the result, sets the sign bit of labelBits and calls refreshKadran again with itself as
 * the continuation.
 */
package app.dashboard;

public final class DialContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public KadranController state;
    public long timestamp;
    public Object result;
    public int labelBits;
    public final KadranController owner;

    public DialContinuation(KadranController owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.refreshKadran(this);
    }
}
