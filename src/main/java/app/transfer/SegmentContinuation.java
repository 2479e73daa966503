/*
 * Suspension state for ConnectionManager.retry, keeping the manager, a function and an int across
 * suspension.
 */
package app.transfer;

public final class SegmentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConnectionManager L$0;
    public kotlin.jvm.functions.Function1 L$1;
    public int I$0;
    public Object result;
    public int label;
    public final ConnectionManager this$0;

    public SegmentContinuation(ConnectionManager connectionManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = connectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so retry reuses this continuation instead of taking its
        // null argument as a fresh call.
        this.label = Integer.MIN_VALUE | this.label;
        return this.this$0.retry(null, this);
    }
}
