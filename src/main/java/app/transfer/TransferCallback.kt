package app.transfer

import app.telemetry.DiagnosticEvent

/**
 * Builds, for the queue's next sequence number, the "tani.sinirAsildi" warning that goes with
 * [event] when the rate limiter dropped [count] events before it (the counterpart of
 * DiskQueue.addDropped, stamped with the event's time, network, version and session).
 */
class TransferCallback(
    private val event: DiagnosticEvent,
    private val count: Int,
    private val kind: Int,
) : (Long) -> DiagnosticEvent {
    override fun invoke(sequence: Long): DiagnosticEvent = DiagnosticEvent(
        sequence, event.timeMs, "tani.sinirAsildi", "tani", "uyari", null, null, null,
        event.network, event.measured, null, event.version, event.session, null, null, "adet=$count",
    )
}
