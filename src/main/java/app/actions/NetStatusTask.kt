/*
 * Runs one of several background jobs, chosen by the mode given at construction. Mode 0 logs
 * startup diagnostics and attaches a network callback and a broadcast receiver to
 * NetworkDiagnostics.handler. It then posts mode 1 to that same handler if the phone-state
 * permission is granted, and posts a ParkStatusTask. Mode 1 logs telephony state and installs a
 * PhoneStateWatcher. Modes 2 and 3 refresh climate shortcuts and try to enable the startup app.
 * Mode 4 hands mode 5 to a one-thread executor, and mode 5 writes the profile.
 */
package app.actions

import android.content.Context
import android.content.IntentFilter
import android.net.NetworkRequest
import android.telephony.TelephonyManager
import androidx.profileinstaller.ProfileInstaller
import app.climate.ui.ClimateShortcuts
import app.climate.ui.ContextAction
import app.recording.SwitchScreens
import app.status.ParkStatusTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Runs one of several background tasks, selected by [mode]. */
class NetStatusTask(private val context: Context, private val mode: Int) : Runnable {
    override fun run() {
        // Any mode not listed, including the 5 queued by mode 4, falls into the else branch.
        when (this.mode) {
            0 -> {
                // The version is null if the package lookup throws, and it is then logged as
                // "surum=null".
                val versionName = runCatching {
                    this.context.packageManager.getPackageInfo(this.context.packageName, 0).versionName
                }.getOrNull()
                val settingsSummary = NetworkDiagnostics.describeSettings(this.context)
                val networks = NetworkDiagnostics.describeNetworks()
                NetworkDiagnostics.writeLog("baslat", "surum=" + versionName + " " + settingsSummary + " aglar=" + networks)
                // A failed registration is logged by exception class name instead of stopping the
                // rest of the startup steps. If connectivityManager is null, nothing is registered
                // and nothing is logged.
                val callbackError = runCatching {
                    NetworkDiagnostics.connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), NetworkEventCallback(1), NetworkDiagnostics.handler)
                }.exceptionOrNull()
                if (callbackError != null) {
                    NetworkDiagnostics.writeLog("hata", "agDinleyici " + callbackError.javaClass.simpleName)
                }
                // Unlike the network callback, a failure here is swallowed without a log entry.
                runCatching {
                    val receiver = DeviceEventReceiver(1)
                    val filter = IntentFilter()
                    filter.addAction("android.intent.action.SCREEN_ON")
                    filter.addAction("android.intent.action.SCREEN_OFF")
                    filter.addAction("android.intent.action.AIRPLANE_MODE")
                    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                    filter.addAction("android.intent.action.ACTION_POWER_CONNECTED")
                    filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED")
                    // Passing the handler makes the receiver run on that handler's thread, the
                    // same one the network callback uses.
                    this.context.registerReceiver(receiver, filter, null, NetworkDiagnostics.handler)
                }
                // Any result other than 0 (granted) logs "izinYok" and skips the telephony job
                // entirely.
                if (this.context.checkSelfPermission("android.permission.READ_PHONE_STATE") != 0) {
                    NetworkDiagnostics.writeLog("telefon", "izinYok")
                } else {
                    NetworkDiagnostics.handler.post(NetStatusTask(this.context, 1))
                }
                // The park task gets NetworkDiagnostics.context rather than this task's context,
                // and it is posted only when that is non-null.
                val diagnosticsContext = NetworkDiagnostics.context
                if (diagnosticsContext != null) {
                    NetworkDiagnostics.handler.post(ParkStatusTask(diagnosticsContext, 1))
                }
            }
            1 -> {
                val telephonyError = runCatching {
                    // If the service is absent, the !! throws inside the outer runCatching. The
                    // error is then logged as "telefon <ExceptionName>".
                    val telephonyManager = this.context.getSystemService(TelephonyManager::class.java)!!
                    // Reads that may throw are wrapped one by one, so a failure leaves null in the
                    // log line instead of aborting the whole block.
                    val enabled = runCatching {
                        telephonyManager.isDataEnabled
                    }.getOrNull()
                    val simState = telephonyManager.simState
                    val dataState = telephonyManager.dataState
                    val networkType = runCatching {
                        telephonyManager.dataNetworkType
                    }.getOrNull()
                    val networkOperator = telephonyManager.networkOperator
                    NetworkDiagnostics.writeLog("telefon", "veriAcik=" + enabled + " sim=" + simState + " veri=" + dataState + " tur=" + networkType + " operator=" + networkOperator)
                    // The state is read again for lastDataState in the form "state/type"; for
                    // example, state 2 with an unreadable type gives "2/null".
                    val currentDataState = telephonyManager.dataState
                    val currentNetworkType = runCatching {
                        telephonyManager.dataNetworkType
                    }.getOrNull()
                    NetworkDiagnostics.lastDataState = "$currentDataState/$currentNetworkType"
                    // LISTEN_SERVICE_STATE | LISTEN_DATA_CONNECTION_STATE | LISTEN_SIGNAL_STRENGTHS
                    telephonyManager.listen(PhoneStateWatcher(), 321)
                }.exceptionOrNull()
                if (telephonyError != null) {
                    NetworkDiagnostics.writeLog("hata", "telefon " + telephonyError.javaClass.simpleName)
                }
            }
            2 -> {
                runCatching {
                    // Any failure during the refresh is silently dropped.
                    ClimateShortcuts.refresh(this.context, ContextAction(this.context, 0))
                }
            }
            3 -> {
                val packageName = this.context.packageName
                // An exception becomes "ts!" plus its class name. That string never equals "acik"
                // or "acildi", so it always leads to the fallback.
                val tsState = runCatching {
                    SwitchScreens.enableStartupApp(this.context, packageName)
                }.getOrElse { "ts!" + it.javaClass.simpleName }
                // The fallback runs only when the first attempt reports neither "acik" nor
                // "acildi".
                if (tsState != "acik" && tsState != "acildi") {
                    val bydState = runCatching {
                        SwitchScreens.ensureStartupAppEnabled(this.context, packageName)
                    }.getOrElse { "byd!" + it.javaClass.simpleName }
                    if (bydState != "acik") {
                        // An event is logged whenever the fallback is not "acik". It is
                        // "dl5byd/acildi" if the fallback reported "acildi", otherwise
                        // "dl5/olmadi", with both states recorded in the detail.
                        SwitchScreens.logPermissionEvent(if (bydState == "acildi") "dl5byd" else "dl5", if (bydState == "acildi") "acildi" else "olmadi", "ts=" + tsState + " byd=" + bydState)
                    }
                } else if (tsState == "acildi") {
                    SwitchScreens.logPermissionEvent("dl5ts", "acildi", tsState)
                }
            }
            4 -> {
                // Writes the baseline profile on a single background thread
                val timeUnit = TimeUnit.MILLISECONDS
                val queue = LinkedBlockingQueue<Runnable>()
                // With core size 0 and an unbounded queue, the pool creates at most one worker.
                // Because keep-alive is 0, that worker ends once the queue is empty.
                val threadPoolExecutor = ThreadPoolExecutor(0, 1, 0L, timeUnit, queue)
                threadPoolExecutor.execute(NetStatusTask(this.context, 5))
            }
            else -> {
                // Reached for mode 5 and for any other unlisted mode.
                ProfileInstaller.writeProfile(this.context)
            }
        }
    }
}
