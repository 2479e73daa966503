package vehicle

import app.trip.SessionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The running charge as the status screen shows it: start time, charge power and two text lines. */
data class ChargeSessionState(
    val active: Boolean = false,
    val startedAt: Long? = null,
    val powerKw: Double? = null,
    val detail: String? = null,
    val note: String? = null,
)

/** The running charge as the status screen reads it, following the live session (LiveSessions.currentCharge). */
object ChargeSessionStore {
    private val state = MutableStateFlow(ChargeSessionState())
    val session: StateFlow<ChargeSessionState> = state.asStateFlow()

    /** Shows [charge], the running session (null: none): its start time and last charge power. */
    internal fun show(charge: SessionState?) {
        state.value = charge?.let { ChargeSessionState(true, it.startMs, it.lastPower) } ?: ChargeSessionState()
    }
}
