/*
 * Function1 that turns a Long into a copy of the wrapped DiagnosticEvent through copyWithSequence.
 */
package app.telemetry;

import kotlin.jvm.functions.Function1;

public final class RecordLookup implements Function1 {
    public final int kind;
    public final DiagnosticEvent repository;

    public RecordLookup(DiagnosticEvent diagnosticEvent, int i) {
        this.kind = i;
        this.repository = diagnosticEvent;
    }

    /** The event with only its sequence number replaced. */
    private DiagnosticEvent copyWithSequence(long sequence) {
        DiagnosticEvent e = this.repository;
        // The sequence goes first in copy's arguments, followed by the fifteen getter values in
        // copy's parameter order.
        return e.copy(sequence, e.getTimeMs(), e.getCode(), e.getStep(), e.getResult(), e.getHttpCode(), e.getErrorCode(),
                e.getMessageCode(), e.getNetwork(), e.getMeasured(), e.getModelSelected(), e.getVersion(), e.getSession(),
                e.getReason(), e.getSupportCode(), e.getDetails());
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds do the same. The argument must be a non-null Long, or the cast throws
        // ClassCastException or unboxing throws NullPointerException.
        switch (this.kind) {
            case 0:
                long longValue = ((Long) obj).longValue();
                return copyWithSequence(longValue);
            default:
                long otherValue = ((Long) obj).longValue();
                return copyWithSequence(otherValue);
        }
    }
}
