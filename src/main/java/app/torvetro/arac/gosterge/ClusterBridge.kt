package app.torvetro.arac.gosterge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.flow.StateFlow
import app.torvetro.ui.SetupProgress
import yardimci.AdbAyarlari

/**
 * What the cluster screens (connection panel, status-bar section) ask of the helper, handed on to
 * [GaugeAssistController]: the connection is its helper state, the "brake light" is the status-bar
 * policy the helper reports ("var" / "yok" in [BarPolicy.status]).
 */
object ClusterBridge {
    val connection: StateFlow<ConnectionState> get() = GaugeAssistController.helperStateFlow

    val brakeLight: StateFlow<BarPolicy?> get() = GaugeAssistController.barPolicyFlow

    /** Holds the helper in use while the section watches the status bar; its reports keep [brakeLight] fresh. */
    fun watchBrakeLight(on: Boolean) = hold(on)

    /** Same results as [GaugeAssistController.repairBydView]: "tamam", "yok", "yardimciYok", "mesgul", "yanitYok" or the helper's error. */
    suspend fun repairBrakeLight(): String = GaugeAssistController.repairBydView()

    /** The connection panel holds the helper in use while it is shown. */
    fun setScreenActive(active: Boolean) = hold(active)

    /** "Prepare connection": ADB is switched on when off, then the helper is started. */
    fun prepareDebug() {
        SetupProgress.advance(3)
        GaugeAssistController.appContext?.let { AdbAyarlari.etkinlestir(it, false) }
        SetupProgress.advance(7)
        GaugeAssistController.startHelper("istek")
    }

    /** "Restart with classic ADB": ADB is switched off and on (adbd restarts), then the helper is started. */
    fun refresh() {
        SetupProgress.advance(4)
        GaugeAssistController.appContext?.let { AdbAyarlari.etkinlestir(it, true) }
        SetupProgress.advance(7)
        GaugeAssistController.startHelper("istek")
    }

    fun connect() = GaugeAssistController.startHelperOnRequest()

    /** "ki.ayarlar": the app's own settings page, where its permissions are granted. */
    fun openPermissionSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    private fun hold(on: Boolean) {
        GaugeAssistController.setInUse(on)
        if (on) GaugeAssistController.wake()
    }
}

/** The line shown under "connecting": the helper's last reported error, else nothing. */
val ConnectionState.detail: String get() = error.orEmpty()

/** The helper reports its service side ("servis") up, which it has only with its permissions granted. */
val ConnectionState.permissionsGranted: Boolean get() = service

/** The status-bar section reads the policy status ("var" / "yok") as the light's state. */
val BarPolicy.state: String get() = status
