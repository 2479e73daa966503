/*
 * Suspension state for TelemetryMapper.mapError. On resume it records the result, marks label as
 * resumed with its sign bit and calls mapError again with a null argument.
 */
package app.recording;

import app.actions.TelemetryMapper;

public final class ErrorModel extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final TelemetryMapper mapper;

    public ErrorModel(TelemetryMapper telemetryMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = telemetryMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.mapError(null, this);
    }
}
