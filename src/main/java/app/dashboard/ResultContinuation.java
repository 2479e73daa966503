/*
 * Resumption state for TelemetryMapper.map. On resume, invokeSuspend saves the result, sets the
 * top bit of label, and calls map again with a null first argument and this object as
 * continuation.
 */
package app.dashboard;

import app.actions.TelemetryMapper;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TelemetryMapper source;

    public ResultContinuation(final TelemetryMapper source, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.source.map(null, this);
    }
}
