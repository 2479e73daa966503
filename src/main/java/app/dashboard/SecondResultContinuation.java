package app.dashboard;

import app.actions.TelemetryMapper;

public final class SecondResultContinuation extends G3.c_2 {
    public Object result;
    public int label;
    public final TelemetryMapper source;

    public SecondResultContinuation(final TelemetryMapper source, final E3.d_2 completion) {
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
