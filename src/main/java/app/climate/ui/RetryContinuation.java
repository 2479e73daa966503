/*
 * Continuation for a suspending TelemetryMapper.map call. On resume it stores the resume value and
 * marks the label, then calls map again with this object. This object carries the result and the
 * label into that call rather than starting a fresh one.
 */
package app.climate.ui;

import app.actions.TelemetryMapper;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Object result;

    public final TelemetryMapper mapper;

    public RetryContinuation(TelemetryMapper telemetryMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = telemetryMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells map() that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.mapper.map(null, this);
    }
}
