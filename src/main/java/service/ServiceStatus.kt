package service

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The background service's phase ("baslatiliyor", "hazir", "durdu") and when it was entered. */
data class ServiceState(val phase: String = "baslatiliyor", val sinceMs: Long = 0L)

/** The service's phase; the status screen shows its ready card on "hazir" (nothing sets it yet). */
object ServiceStatus {
    private val holder = MutableStateFlow(ServiceState())
    val state: StateFlow<ServiceState> = holder.asStateFlow()
}
