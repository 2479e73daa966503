package app.recording;

public final class ScanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TelemetryRecorder owner;
    public TelemetryRecorder scanner;
    public int state;
    public Object result;
    public int label;

    public ScanContinuation(TelemetryRecorder scanner, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The call's return value is passed through after setting the
        // top bit of label.
        return this.owner.pollVehicleState(this);
    }
}
