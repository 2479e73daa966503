/*
 * Continuation that resumes a suspended TelemetryMapper.emit call, storing the resumed result and
 * re-entering emit with itself.
 */
package app.recording;

import app.actions.TelemetryMapper;

public final class ForwardingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TelemetryMapper delegate;
    public Object result;
    public int label;

    public ForwardingContinuation(TelemetryMapper telemetryMapper, kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        this.delegate = telemetryMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null value is a placeholder; the resumed emit call reads its real state from this
        // object.
        return this.delegate.emit(null, this);
    }
}
