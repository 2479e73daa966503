package core

import app.recording.CdrAppStatusManager
import app.trip.ReadingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * What the app knows of the car: [lastSeenAt] is the time of the latest car reading (0 before any),
 * [hasDashcam] is true while the car's own recorder app (com.byd.cdr) is installed.
 */
data class VehicleLinkState(val lastSeenAt: Long, val hasDashcam: Boolean)

object VehicleLink {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        // The recorder app's status is read once here when the app context is known; later reads update it.
        CdrAppStatusManager.appContext?.let { runCatching { CdrAppStatusManager.readStatus(it) } }
    }

    private fun stateOf(lastSeen: Long?, cdr: String) = VehicleLinkState(lastSeen ?: 0L, cdr != "yok")

    val state: StateFlow<VehicleLinkState> =
        combine(ReadingCache.snapshotView, CdrAppStatusManager.statusFlowView) { snapshot, cdr -> stateOf(snapshot?.timestampMs, cdr) }
            .stateIn(
                scope, SharingStarted.Eagerly,
                stateOf(ReadingCache.snapshotView.value?.timestampMs, CdrAppStatusManager.statusFlowView.value)
            )
}
