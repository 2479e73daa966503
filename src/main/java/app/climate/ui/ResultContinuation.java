package app.climate.ui;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public AccountState owner;
    public int label;
    public final ClimateShortcuts owner2;

    public ResultContinuation(ClimateShortcuts climateShortcuts, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner2 = climateShortcuts;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters execute with this continuation and the result
        // just received.
        label |= Integer.MIN_VALUE;
        return owner2.execute(null, null, this);
    }
}
