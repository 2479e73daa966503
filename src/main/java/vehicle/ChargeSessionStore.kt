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

/** The running charge as the status screen reads it (nothing feeds it yet). */
object ChargeSessionStore {
    private val state = MutableStateFlow(ChargeSessionState())
    val session: StateFlow<ChargeSessionState> = state.asStateFlow()
}
