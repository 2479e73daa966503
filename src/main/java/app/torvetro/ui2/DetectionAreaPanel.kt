package app.torvetro.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.actions.AvmSupport
import app.climate.theme.ScreenState
import app.climate.ui.PanelContent
import app.recording.ContentLocal
import app.recording.DashcamManager
import app.recording.GestureLearner
import app.torvetro.ui.LocalAppColors

/**
 * Opens the sentry's Detection area panel (the drawer's "ay.s.alan", PanelContent 15's "aa.gir"
 * row): cameras, distance, learning, the drawn zones and the area reset.
 */
fun setScreenContent(state: ScreenState) {
    state.panel.show { DetectionAreaPanel(state) }
}

/**
 * The panel body (climate.ui.PanelContent's settings column): the sentry settings, whether the
 * recording source has several cameras (channel rows instead of the single-camera caption), the
 * source itself, and the learning section's watch status and learning progress.
 */
@Composable
private fun ColumnScope.DetectionAreaPanel(state: ScreenState) {
    val context = LocalContext.current
    val settings = ContentLocal.settingsFlow.collectAsState()
    val source = DashcamManager.config.collectAsState()
    val watch = ContentLocal.statusHolder.collectAsState()
    val learning = GestureLearner.readonlyState.collectAsState()
    val code = source.value.code
    val severalCameras = code == "avm:5" || AvmSupport.isSupported(code) || code == "sl7:mozaik"
    // collectAsState hands out its produced MutableState, the type the compiled panel keeps.
    @Suppress("UNCHECKED_CAST")
    PanelContent(
        context, settings as MutableState<Any?>, severalCameras, LocalAppColors.current, state,
        source as MutableState<Any?>, watch as MutableState<Any?>, learning as MutableState<Any?>,
    ).invoke(this, currentComposer, 0)
}
