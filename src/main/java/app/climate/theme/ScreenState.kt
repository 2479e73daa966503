package app.climate.theme

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.commands.sendCommand
import app.input.localize
import app.trip.CarSnapshot

class ScreenState(
    val anlikDurumu: State<CarSnapshot?>,
    val hamDurumu: State<CarSnapshot?>,
    val saat: MutableState<Long>,
    @JvmField val layout: RunMode?,
    val panel: ScreenPanel,
    val connected: Boolean,
    val gitIslevi: (Screen, RunMode?) -> Unit,
    val onDone: () -> Unit,
    val onText: (String) -> Unit
) {

    /** The back action of the system tab's pages (MenuScreenKt): the screen's done callback. */
    val onBack: () -> Unit get() = onDone

    /**
     * The router the system tab's settings cards are keyed on (MenuScreenKt: RouterAction); kind 0
     * does nothing. The cards post their panel to SettingsRequests.
     */
    @JvmField
    val actions: ActionRouter = ActionRouter(0)

    fun currentValue(): CarSnapshot? = anlikDurumu.value

    fun rawValue(): CarSnapshot? = hamDurumu.value

    fun clockMillis(): Long = saat.value

    /**
     * Reports whether the current snapshot is moving, not the connected field; it returns false
     * when the snapshot is null.
     */
    fun isConnected(): Boolean {
        val car = currentValue()
        val moving = if (car != null) car.isMoving() else false
        return moving
    }

    /** Whether the car moves, under the name the drawer's guarded pages read it (ScreenActions kind 0). */
    fun currentTab(): Boolean = isConnected()

    fun sendText(metin: String) {
        onText(metin)
    }

    /** A message that may be absent: null shows nothing. */
    @JvmName("sendTextOrNull")
    fun sendText(metin: String?) {
        if (metin != null) onText(metin)
    }

    // The doors panel's lock row and trunk button (BagajPanelContent): a click sends the car
    // command; a long press on a lock button shows the lock note (the central lock command is not
    // yet tried on every car).
    fun lock(context: Context) = sendCommand(context, this, "kilitle", null)

    fun unlock(context: Context) = sendCommand(context, this, "kilidiAc", null)

    fun confirmLock() = sendText(localize("yko.kilit.not"))

    fun confirmUnlock() = sendText(localize("yko.kilit.not"))

    /** Whether the car is being driven, as the settings rows check it (SettingsSectionBuilder): [isConnected]. */
    fun isDriving(): Boolean = isConnected()

    /** [sendText] under the name the settings rows and the trunk card call it. */
    fun showMessage(metin: String) = sendText(metin)

    /** The panel a settings row opens its dialog in (SettingsSectionBuilder's dialogHost): [panel]. */
    val dialogHost: ScreenPanel get() = panel

    /** Closes the trunk when it is known open, else opens it. */
    fun toggleTrunk(context: Context, open: Boolean?) =
        sendCommand(context, this, if (open == true) "bagajKapat" else "bagajAc", null)
}
