package vehicle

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

/** Holds the running charge; [update] is called with each charging reading, [end] when the charge stops. */
object ChargeSessionStore {
    private val state = MutableStateFlow(ChargeSessionState())
    val session: StateFlow<ChargeSessionState> = state.asStateFlow()

    fun update(nowMs: Long, powerKw: Double?, detail: String?, note: String?) {
        val old = state.value
        state.value = ChargeSessionState(true, if (old.active) old.startedAt else nowMs, powerKw, detail, note)
    }

    fun end() {
        state.value = ChargeSessionState()
    }
}
