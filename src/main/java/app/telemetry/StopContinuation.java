/*
 * Coroutine frame for TemperatureDiagnostics.readTemperatureSummary with source and value slots.
 * Resuming records the result, sets label's top bit, and returns whatever that method returns when
 * called again with this frame.
 */
package app.telemetry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
    public TemperatureDiagnostics receiver;
    public Object source;
    public Object value;
    public Object result;
    public int label;
    public final TemperatureDiagnostics parent;

    public StopContinuation(TemperatureDiagnostics diagnostics, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.parent = diagnostics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.parent.readTemperatureSummary(null, this);
    }
}
