package ui

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.input.localize
import app.logging.DashboardUtils
import app.recording.RecordingSettingsStore
import app.torvetro.ui.SelectChip
import app.torvetro.ui2.composeWith
import app.ui2.dualCamera
import core.KarmaLayout
import core.RecordingConfig
import core.Source

/**
 * The recording source chips: one per usable camera ([candidates]), and the composite camera ("dc.karma",
 * the configured mosaic [layout]) where [karmaAvailable]; a pick stores it as the recording source.
 */
class SourceChips(
    private val candidates: List<Any?>,
    private val karmaAvailable: Boolean,
    private val layout: KarmaLayout?,
    private val context: Context,
    private val configState: Any?,
    private val sourcesState: Any?,
    private val kind: Int,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer) {
            val config = (configState as State<Any?>).value as RecordingConfig
            val save: (RecordingConfig) -> Unit = { RecordingSettingsStore.save(context, it.normalized(), false) }
            for (item in candidates) {
                val camera = item as Source
                SelectChip(DashboardUtils.buildCodeLabel(camera, candidates), config.source == camera.code) {
                    save(config.copy(source = camera.code))
                }
            }
            if (karmaAvailable && layout != null) {
                val code = config.dualCamera
                SelectChip(localize("dc.karma"), config.source == code) { save(config.copy(source = code)) }
            }
        }
    }
}
