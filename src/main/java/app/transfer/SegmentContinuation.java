package app.transfer;

public final class SegmentContinuation extends G3.c_2 {
    public ConnectionManager L$0;
    public O3.c_2 L$1;
    public int I$0;
    public Object result;
    public int label;
    public final ConnectionManager this$0;

    public SegmentContinuation(ConnectionManager connectionManager, G3.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = connectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters retry with null and this object as the
        // continuation.
        this.label = Integer.MIN_VALUE | this.label;
        return this.this$0.retry(null, this);
    }
}
