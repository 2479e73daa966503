/*
 * Keeps the suspension state for ProjectionManager2.releaseProjection. On resumption it stores the
 * result, sets the top bit of suspendState while keeping its lower bits, and re-enters
 * releaseProjection with null arguments and itself as the continuation.
 */
package app.torvetro.arac.gosterge;

public final class ContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int suspendState;

    public String stateA;

    public String stateB;

    public ProjectionManager2 ownerRef;

    public final ProjectionManager2 owner;

    public ContinuationD(ProjectionManager2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState = this.suspendState | Integer.MIN_VALUE;
        return this.owner.releaseProjection(null, null, this);
    }
}
