/*
 * Routes system broadcasts according to the kind fixed at construction. Kind 0 refreshes
 * WifiTracker's radio state and SSID, and kind 1 writes a NetworkDiagnostics log line. Kind 2 runs
 * a supplied block, or schedules a camera refresh if there is none. Any other kind passes
 * screen-on, unlock and power-connected events to MathUtils and then LaunchTracker.
 */
package app.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.recording.CameraDiscovery
import app.recording.MathUtils
import app.support.LaunchTracker
import app.text4.StringUtils
import app.torvetro.arac.byd.HashCombiner
import java.util.Locale

internal class DeviceEventReceiver(val kind: Int) : BroadcastReceiver() {
    /** Set by the block constructor: what a kind-2 receiver runs instead of the camera refresh. */
    private var onEvent: (() -> Unit)? = null

    /**
     * This constructor pins kind to 2. A receiver built with the primary constructor and kind 2
     * has a null onEvent and so schedules the camera refresh instead.
     */
    constructor(block: () -> Unit) : this(2) {
        onEvent = block
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (this.kind) {
            0 -> {
                // Only WIFI_STATE_CHANGED re-reads and publishes the radio state. The SSID refresh
                // below runs for every broadcast this receiver gets.
                if ("android.net.wifi.WIFI_STATE_CHANGED" == intent?.action) {
                    WifiTracker.updateWifiState()
                    WifiTracker.publishState()
                }
                WifiTracker.refreshWifiInfo()
            }
            1 -> {
                val action = intent!!.action
                val extra = when (action) {
                    "android.net.wifi.WIFI_STATE_CHANGED" -> HashCombiner.concatInt(
                        intent.getIntExtra("wifi_state", -1), "wifi="
                    )
                    "android.intent.action.AIRPLANE_MODE" -> "ucak=" + intent.getBooleanExtra("state", false)
                    else -> ""
                }
                // The log tag comes from the action through substringAfterLast, lowercased with
                // Locale.ROOT so it does not vary with the device locale. A null action gives the
                // tag yayin.
                val kind = intent.action?.let { StringUtils.substringAfterLast(it, '.', it).lowercase(Locale.ROOT) } ?: "yayin"
                NetworkDiagnostics.writeLog(kind, "$extra ${NetworkDiagnostics.describeSettings(context)}")
            }
            // The Elvis branch runs only when onEvent is null, because a non-null block always
            // returns Unit.
            2 -> onEvent?.invoke() ?: CameraDiscovery.scheduleRefresh()
            else -> {
                // Unlisted actions return before either handler runs. MathUtils always sees the
                // event before LaunchTracker.
                val reason = when (intent!!.action) {
                    "android.intent.action.SCREEN_ON" -> "ekranAcildi"
                    "android.intent.action.USER_PRESENT" -> "kilitAcildi"
                    "android.intent.action.ACTION_POWER_CONNECTED" -> "guc"
                    else -> return
                }
                MathUtils.handleEvent(context, reason)
                LaunchTracker.track(context, reason)
            }
        }
    }
}
