package app.torvetro.ui

import androidx.compose.runtime.State
import app.climate.theme.ScreenState
import app.input.localize
import app.learning.TextBuffer
import app.recording.CameraStatus
import app.recording.GestureLearner
import app.recording.ShiftStatus

/**
 * The learning section's start button ([kind] 3): learning runs only while the watch ([status], a
 * ShiftStatus) is "izliyor"; otherwise [host] tells the user so. Starting gives the learner a fresh
 * buffer and puts it in the learning phase at progress 0.
 */
class ControllerStateAction(private val host: ScreenState, private val status: State<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if ((status.value as ShiftStatus).kod != "izliyor") {
            host.sendText(localize("aa.ogrenNobet"))
            return
        }
        GestureLearner.detectorState = TextBuffer()
        GestureLearner.stateFlow.value = CameraStatus("ogreniyor", 0f)
    }
}
