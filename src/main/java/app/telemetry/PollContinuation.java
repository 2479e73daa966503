/*
 * Coroutine frame for TemperatureDiagnostics.runDiagnostics with fields for a context, several
 * strings and a target. On resumption it records the result and calls back into the parent.
 */
package app.telemetry;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public TemperatureDiagnostics receiver;
    public Context context;
    public String name;
    public String type;
    public String value;
    public String details;
    public TemperatureDiagnostics target;
    public Object result;
    public int label;
    public final TemperatureDiagnostics parent;

    public PollContinuation(TemperatureDiagnostics diagnostics, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.parent = diagnostics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and returns whatever runDiagnostics returns, including
        // the suspended marker.
        return this.parent.runDiagnostics(null, this);
    }
}
