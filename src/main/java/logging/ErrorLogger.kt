package logging

import app.recording.RecordingStatusMessage
import app.recording.VehicleState

/** Kayıt koşullarının durum etiketi: koşul maskesi bu okumalarla tutuyorsa null, yoksa engelin adı. */
object ErrorLogger {
    fun statusLabel(mask: Int, signals: VehicleState, nowMs: Long): String? =
        RecordingStatusMessage.conditionStatus(mask, signals, nowMs)
}
