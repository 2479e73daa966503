/*
 * Suspension frame for TelemetryMapper.send. It keeps only the result and label, and its
 * completion can be any Continuation.
 */
package app.recording;

import app.actions.TelemetryMapper;

public final class SendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TelemetryMapper owner;

    public SendContinuation(TelemetryMapper telemetryMapper, kotlin.coroutines.Continuation completion) {
        super(completion);
        owner = telemetryMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This sets the sign bit of label and re-enters send with this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.send(null, this);
    }
}
