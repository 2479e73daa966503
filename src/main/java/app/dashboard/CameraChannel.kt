package app.dashboard

import kotlinx.coroutines.flow.StateFlow

/**
 * The dial process's side of the service channel ([KadranBridge]) under the names the dashboard's
 * effects and monitors use: the environment state and the time of the last frame the service sent,
 * and reports that go back to the service (message 4: code, result, reason, detail).
 */
object CameraChannel {
    /** Environment (çevre) state of the last frame. */
    @JvmField
    val stateView: StateFlow<KadranCevre?> = KadranBridge.gaugeStateView

    /** Time of the last frame, on the elapsedRealtime clock (0 before the first one). */
    @JvmField
    val frameTimeView: StateFlow<Long> = KadranBridge.frameTimeView

    /** The per-frame readings of the last frame (speed, power, signals), as the speed backup tile reads them. */
    @JvmField
    val cachedState: StateFlow<FloatState> = KadranBridge.gaugeStyle

    /** The same frame time, as the speed backup tile reads it. */
    @JvmField
    val cachedTimeStampMillis: StateFlow<Long> = KadranBridge.frameTimeView

    /** Sends a report to the service; false when it could not be sent (it is queued then). */
    @JvmStatic
    fun reportResult(kod: String, sonuc: String, neden: String?, ayrinti: String?): Boolean =
        KadranBridge.reportResult(kod, sonuc, neden, ayrinti)

    /** [reportResult] under the speed backup tile's name. */
    @JvmStatic
    fun report(kod: String, sonuc: String, neden: String?, ayrinti: String?): Boolean =
        reportResult(kod, sonuc, neden, ayrinti)

    /** [reportResult] under the redraw watchdog's name. */
    @JvmStatic
    fun log(kod: String, sonuc: String, neden: String?, ayrinti: String?): Boolean =
        reportResult(kod, sonuc, neden, ayrinti)

    /** The dial screen's state, made from each full frame (null before the first). */
    @JvmField
    val dashboard: StateFlow<DashboardState?> = KadranBridge.dashboardState

    /** The frame readings without the per-frame ones (renderDashboard's overlay state). */
    @JvmField
    val overlay: StateFlow<GaugeData> = KadranBridge.gaugeData

    /** The per-frame readings (speed, power, signals), renderDashboard's projection state. */
    @JvmField
    val projection: StateFlow<FloatState> = KadranBridge.gaugeStyle
}
