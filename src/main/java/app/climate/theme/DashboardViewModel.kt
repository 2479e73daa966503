package app.climate.theme

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.mutableIntStateOf
import app.commands.KartActionDispatcher
import app.commands.onRecordsClick
import app.components.ToggleLambdas
import app.lazy.loadScreenWarning
import app.lazy.saveSettingsSection
import app.torvetro.ui.CarActionHandler

/**
 * What the security tab's tiles and buttons do on [screen]: the sentry screen warning switch, pet
 * mode (only while parked), the recording settings page, the sentry settings, the recordings, marking the
 * moment; [changes] counts the switches so the tab draws again.
 */
class DashboardViewModel(private val context: Context, private val screen: ScreenState) {
    val changes = mutableIntStateOf(0)

    /** Switches the sentry screen warning ("ekranUyarisi"; mirrored into "nobetEkranUyarisi"). */
    fun toggleScreenAlert() {
        val current = loadScreenWarning(context)
        val on = !current.enabled
        saveSettingsSection(context, "ekranUyarisi", current.toJson().put("acik", on), true)
        // The warning draws over other apps: switching it on asks for that permission when missing.
        if (on && !Settings.canDrawOverlays(context)) ToggleLambdas(true, 20).invoke(context)
        changes.intValue++
    }

    /** Whether pet mode is refused now: the car is being driven (it opens only while parked). */
    fun isPetModeOn(): Boolean = screen.isConnected()

    /** Opens pet mode, or says it opens only while parked (CarActionHandler 4). */
    fun togglePetMode(context: Context) = CarActionHandler(context, screen, 4).invoke()

    /** The recording plan's page (system tab, signal and camera). */
    fun openTileSettings() = screen.gitIslevi(Screen.SISTEM, RunMode.SINYAL_KAMERA)

    /** The sentry settings panel (what, sensitivity, area, safe places), as the parking card's link opens it (KartActionDispatcher 5). */
    fun enterSentryMode() = KartActionDispatcher(screen, 5).invoke()

    /** The recordings list, in the screen's panel. */
    fun openRecordings() = onRecordsClick(screen)

    /** Marks the moment in the recordings (CarActionHandler 5). */
    fun markEvent(context: Context) = CarActionHandler(context, screen, 5).invoke()

    /** The time the status timeline is drawn at: the screen's clock. */
    fun trips(): Long = screen.clockMillis()
}
