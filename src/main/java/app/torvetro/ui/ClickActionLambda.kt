/*
 * Dispatches one of four click actions on a shared screen host and state cell, chosen by mode.
 * Mode 0 answers a Boolean; the other modes write the cell or the learner state, or show a
 * localized message, and return Unit.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.torvetro.arac.byd.Dilink5Komutlari
import app.learning.TextBuffer
import app.input.localize
import app.recording.GestureLearner as AutoLearn
import app.recording.CameraStatus as LearnState
import app.recording.ShiftStatus as WatchStatus
import screens.ListType as LockTarget
// The host is the screen (isConnected: the car moves; showMessage: its message line).
import app.climate.theme.ScreenState as CameraStatus

/** Click handlers sharing one class; [mode] selects the action. */
class ClickActionLambda(
    private val host: CameraStatus,
    private val stateCell: MutableState<Any?>,
    private val mode: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (mode) {
            0 -> {
                // Mode 0 answers true while the host reports connected, otherwise true only when
                // the cell is non-null.
                val clicked = host.isConnected()
                if (clicked) return true
                return stateCell.value != null
            }
            1 -> {
                // The cell is set to KAPILAR before the hint is shown.
                stateCell.value = LockTarget.KAPILAR
                host.showMessage(localize("as.kilit.ipucu"))
                return Unit
            }
            2 -> {
                // The cell must hold a Boolean here; a null or other value makes the cast throw.
                val message = if (stateCell.value as Boolean) {
                    localize("yko.gonderiliyor")
                } else {
                    // A platform block message wins; only when platformEngeli returns null is the
                    // localized fallback shown.
                    Dilink5Komutlari.platformEngeli("rejenSeviye") ?: localize("surusAyar.rejenOkumaYok")
                }
                host.showMessage(message)
                return Unit
            }
            else -> {
                // Every mode above 2, and any negative one, expects a WatchStatus in the cell.
                val nobetDurumu = (stateCell.value as WatchStatus).nobetDurumu
                if (nobetDurumu != "izliyor") {
                    host.showMessage(localize("aa.ogrenNobet"))
                } else {
                    // The detector buffer is replaced before the state flips to "ogreniyor" with
                    // 0f.
                    AutoLearn.detectorState = TextBuffer()
                    AutoLearn.state.value = LearnState("ogreniyor", 0f)
                }
                return Unit
            }
        }
    }
}
