package recording

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.torvetro.ui.CameraUnavailableNotice
import app.torvetro.ui.RecorderService

/** Top of the sentry settings column: the camera notice ("nb.kareYok") while the watch gets no frames. */
@Composable
fun ColumnHeader() {
    val ready by RecorderService.cameraReady.collectAsState()
    if (!ready) CameraUnavailableNotice()
}
