package app.torvetro.arac.gosterge

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The projection display as the split home screen (SpeedometerScreen) reads it. Its three flows are the values the
 * pane's automatic projection (SignalVisibilityCoroutine) decides on, so the screen restarts that step when one
 * changes: the chosen platform ([titleFlow]), the helper's projection report ([stateFlow]) and whether the helper
 * answers ([enabledFlow]). The two report flows hold what the screen hands back: the projected panes' sizes and the
 * app packages its layouts name (no file reads them yet).
 */
object DisplayState {
    /** The chosen projection platform ("carplay" / "androidauto"). */
    val titleFlow: StateFlow<String> get() = ProjectionManager2.source

    /** The helper's projection report (the screen reads whether it has one, the car-side apps and the connected platforms). */
    val stateFlow: StateFlow<DisplayStatus> get() = ProjectionManager2.projectionStateHolder

    private val enabled: StateFlow<Boolean> by lazy {
        GaugeAssistController.helperStateFlow.map { it.enabled }
            .stateIn(ProjectionManager2.scope, SharingStarted.Eagerly, GaugeAssistController.helperStateFlow.value.enabled)
    }

    /** The helper answers ([ConnectionState.enabled]). */
    fun enabledFlow(): StateFlow<Boolean> = enabled

    /** The sizes of the split screen's projected panes, as last laid out. */
    val sections = MutableStateFlow<List<SectionBounds>>(emptyList())

    /** The app packages the split layouts of all drive modes name. */
    val appPackages = MutableStateFlow<Set<String>>(emptySet())
}
