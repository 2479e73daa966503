package widgets

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.input.localize
import app.logging.DashboardUtils
import app.recording.CameraInventoryState
import app.recording.CameraSource
import app.recording.DashcamManager
import app.recording.LayoutConfig
import app.recording.RecordingSettings
import app.recording.SourceUtils
import app.torvetro.ui.SelectChip
import app.torvetro.ui2.composeWith

/**
 * The camera source chips (flow row content): one chip per candidate source, selected when it is the
 * recording source; with [showMixed], the mixed ("dc.karma") chip, selected while a mixed layout is the
 * source. A tap saves the source.
 */
class SourceChipsContent(
    private val candidates: List<*>,
    private val showMixed: Boolean,
    private val mixed: LayoutConfig?,
    private val context: Context,
    private val settingsState: MutableState<Any?>,
    private val sourcesState: MutableState<Any?>,
    private val mode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeWith(composer as Composer) {
            val settings = settingsState.value as RecordingSettings
            val all = (sourcesState.value as CameraInventoryState).sources
            for (source in candidates.filterIsInstance<CameraSource>()) {
                SelectChip(DashboardUtils.buildCodeLabel(source, all), settings.source == source.code) {
                    DashcamManager.saveSettings(context, settings.copy(source = source.code), false)
                }
            }
            if (showMixed) {
                SelectChip(localize("dc.karma"), mixed != null) {
                    DashcamManager.saveSettings(context, settings.copy(source = (mixed ?: SourceUtils.DEFAULT_LAYOUT).toKarmaKey()), false)
                }
            }
        }
        return Unit
    }
}
