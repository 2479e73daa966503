/*
 * Continuation used while TelemetryMapper.emit is suspended. When resumed, it records the result,
 * marks its flags and calls emit again with itself.
 */
package app.byd.ui;

import app.actions.TelemetryMapper;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TelemetryMapper command;
    public int continuationFlags;
    /**
     * Holds the value the continuation was last resumed with. continuationFlags is only ORed here,
     * never cleared.
     */
    public Object lastResult;

    public StateContinuation(TelemetryMapper mapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.command = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // sign bit marks the call as resumed from this continuation
        this.continuationFlags |= Integer.MIN_VALUE;
        // A null value is passed back to emit, and whatever emit returns, including a suspended
        // marker, is returned as is.
        return this.command.emit(null, this);
    }
}
