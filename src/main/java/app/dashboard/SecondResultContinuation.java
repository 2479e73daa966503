/*
 * Resumption state for a second suspended TelemetryMapper.map call. invokeSuspend records the
 * resumed result, marks label with its top bit, and re-enters map with null and this continuation.
 */
package app.dashboard;

import app.actions.TelemetryMapper;

public final class SecondResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TelemetryMapper source;

    public SecondResultContinuation(final TelemetryMapper source, final kotlin.coroutines.Continuation completion) {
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
