/*
 * Suspension state for ConnectionManager.checkConnection, keeping its manager, string and two int
 * locals while it is suspended.
 */
package app.transfer;

public final class ReadMetadataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConnectionManager L$0;
    public String L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final ConnectionManager this$0;

    public ReadMetadataContinuation(ConnectionManager connectionManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = connectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so checkConnection continues from label instead of
        // starting again.
        this.label = Integer.MIN_VALUE | this.label;
        return this.this$0.checkConnection(this);
    }
}
