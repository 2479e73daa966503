package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.actions.AvmSupport
import app.climate.theme.ScreenState
import app.climate.ui.PanelContent
import app.input.localize
import app.recording.ContentLocal
import app.recording.DashcamManager
import app.recording.GestureLearner
import app.torvetro.ui.LocalAppColors

/**
 * The sentry's detection area ("aa.baslik") in the wide panel: cameras, distance, learning, the
 * drawn zones and the area reset.
 */
@Composable
fun ControlScreen(holder: ScreenState, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val settings = ContentLocal.settingsFlow.collectAsState()
    val source = DashcamManager.config.collectAsState()
    val watch = ContentLocal.statusHolder.collectAsState()
    val learning = GestureLearner.readonlyState.collectAsState()
    val code = source.value.code
    val severalCameras = code == "avm:5" || AvmSupport.isSupported(code) || code == "sl7:mozaik"
    val colors = LocalAppColors.current
    GenisPanel(localize("aa.baslik"), onDismiss, subtitle = localize("aa.alt")) {
        // collectAsState hands out its produced MutableState, the type the compiled panel keeps.
        @Suppress("UNCHECKED_CAST")
        PanelContent(
            context, settings as MutableState<Any?>, severalCameras, colors, holder,
            source as MutableState<Any?>, watch as MutableState<Any?>, learning as MutableState<Any?>,
        ).invoke(this, currentComposer, 0)
    }
}
