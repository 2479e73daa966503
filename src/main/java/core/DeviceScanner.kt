package core

import app.recording.CameraDiscovery
import app.recording.CameraInventoryState
import app.recording.CameraSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The last camera scan: the sources found ([CameraSource.code] is e.g. "oem:1" or "rvs") and when. */
data class DeviceScan(val devices: List<CameraSource>, val timeMs: Long)

/** The camera scan results (CameraDiscovery's inventory) as a list of devices. */
object DeviceScanner {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private fun CameraInventoryState.toScan() = DeviceScan(sources.filterIsInstance<CameraSource>(), timeMs)

    val scan: StateFlow<DeviceScan> = CameraDiscovery.getState().map { it.toScan() }
        .stateIn(scope, SharingStarted.Eagerly, CameraDiscovery.getState().value.toScan())
}
