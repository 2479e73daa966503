package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.sync.SessionState
import app.torvetro.arac.byd.KameraKaydi

/**
 * The camera panel's body ([CameraField], drawn in the panel's column): the car recorder's tab while
 * [carRecorderTab], the recordings while [recordingsTab], else the live preview with its status and, on the
 * all-cameras step, the camera grid.
 */
@Composable
fun CameraStatusOverlay(
    carRecorderTab: MutableState<Boolean>,
    recordingsTab: MutableState<Boolean>,
    renderer: MutableState<*>,
    reversing: Boolean,
    liveState: MutableState<SessionState>,
    recordingState: MutableState<KameraKaydi.Durum>,
    elapsedSeconds: MutableState<Int>,
    statusMessage: MutableState<String?>,
    step: MutableState<Int>,
    namedCameras: Boolean,
) {
    CameraField(
        carRecorderTab, recordingsTab, renderer, reversing, liveState, recordingState,
        elapsedSeconds, statusMessage, step, namedCameras,
    ).invoke(currentComposer, 0)
}
