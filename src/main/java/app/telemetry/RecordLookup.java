package app.telemetry;

import kotlin.jvm.functions.Function1;

/**
 * Both kinds copy the event using the received Long; a non-Long argument throws
 * ClassCastException, null throws NullPointerException.
 */
public final class RecordLookup implements Function1 {
    public final int kind;
    public final DiagnosticEvent repository;

    public RecordLookup(DiagnosticEvent diagnosticEvent, int i) {
        this.kind = i;
        this.repository = diagnosticEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                long longValue = ((Long) obj).longValue();
                return DiagnosticEvent.copy(this.repository, longValue, null, null, null, null, 65534);
            default:
                long otherValue = ((Long) obj).longValue();
                return DiagnosticEvent.copy(this.repository, otherValue, null, null, null, null, 65534);
        }
    }
}
