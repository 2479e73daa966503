package app.dashboard

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.drawText
import kotlinx.coroutines.flow.StateFlow

/** Fill of the direction chip on the dial's halo: the dial green ([goodColor]) under the dark label. */
internal val chipBackground: Color get() = goodColor

/** The chip's direction label: the turn arrow icon of [direction] ([NavText.arrowText], a 24-unit path). */
fun KadranFrameMonitor.labelFor(direction: TurnDirection?): String = NavText.arrowText(direction)

/** Draws a label given as 24-unit icon path data at ([x], [y]) scaled by [fontSize] ([drawPathIcon]). */
fun drawLabel(scope: DrawScope, text: String, x: Float, y: Float, fontSize: Float, color: Color) =
    scope.drawPathIcon(text, x, y, fontSize, color)

/** Draws [text] in [style] with its top-left at [topLeft] (the gauge's small captions). */
fun DrawScope.drawLabel(measurer: androidx.compose.ui.text.TextMeasurer, text: String, topLeft: androidx.compose.ui.geometry.Offset, style: androidx.compose.ui.text.TextStyle) =
    drawText(measurer, text, topLeft, style)

/** The car overlay drawn over the signal and brake glow, so the car art stays in front ([drawCarImage]). */
object AnalyticsTracker {
    @JvmStatic
    fun drawOverlay(scope: DrawScope, overlay: ImageBitmap, geometry: GaugeGeometry) =
        scope.drawCarImage(overlay, geometry, BlendMode.SrcOver)
}

/** The dial's design settings ([KadranSettings.settingsState]) as the frame-stats report reads them. */
object DialThemeStore {
    val holder: KadranSettings get() = KadranSettings
}

/** [KadranSettings.settingsState] under the holder's name. */
val KadranSettings.state: StateFlow<DialSettings> get() = settingsState

/** The chosen community dial (null: a built-in design). */
val DialSettings.communityTheme: String? get() = community

/** The built-in design of the dial. */
val DialSettings.dialStyle: StringCallback get() = design

/** Whether the camera session hands frames on ([CameraSession.ready]). */
var CameraSession.running: Boolean
    get() = ready
    set(value) { ready = value }

/** The session's EGL renderer. */
var CameraSession.renderer: livekit.org.webrtc.EglRenderer?
    get() = eglRenderer
    set(value) { eglRenderer = value }

/** The surface the renderer draws into ([CameraSession.eglSurfaceId]). */
var CameraSession.rendererId: Any?
    get() = eglSurfaceId
    set(value) { eglSurfaceId = value }
