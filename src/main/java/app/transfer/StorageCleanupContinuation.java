/*
 * Suspension state for ConnectionManager.negotiate, keeping the manager, two object locals and two
 * long locals across suspension.
 */
package app.transfer;

public final class StorageCleanupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConnectionManager L$0;
    public Object L$1;
    public Object L$2;
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final ConnectionManager this$0;

    public StorageCleanupContinuation(ConnectionManager connectionManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = connectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so negotiate continues with this
        // object rather than starting over.
        this.label = Integer.MIN_VALUE | this.label;
        return this.this$0.negotiate(this);
    }
}
