/*
 * Keeps the suspension state for ProjectionManager2.showProjection. On resumption it stores the
 * result, sets the top bit of label while keeping its lower bits, and re-enters showProjection
 * with three null arguments and itself as the continuation.
 */
package app.torvetro.arac.gosterge;

public final class ContinuationH extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ProjectionManager2 ownerRef;

    public Object result;

    public final ProjectionManager2 owner;

    public String stateA;

    public String stateB;

    public String stateC;

    public int label;

    public ContinuationH(ProjectionManager2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.showProjection(null, null, null, this);
    }
}
