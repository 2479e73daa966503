/*
 * Connects a place's card to the speed statistics. It picks signals by place type, builds
 * statistics from the data source, and passes them to DashboardCardsKt.speedWidget with a callback
 * that stores each SpeedStatus into statsState.
 */
package app.torvetro.ui

import app.climate.theme.ScreenState
import app.settings.DisplaySettings
import app.trip.SpeedStatus
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class StatsScreen(
    val dataSource: ScreenState,
    val resources: DisplaySettings,
    val navigator: NowContent,
    val settings: PageStateHolder,
    val statsState: MutableState<SpeedStatus>,
) : Function4<Place, androidx.compose.ui.Modifier, Composer, Int, Unit> {
    override fun invoke(place: Place, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
        var dirty: Int
        // The dirty flags are filled only for parameters the caller left unresolved. For example,
        // with changed = 128, an unchanged place gives 130 and an unchanged modifier gives 146;
        // 146 and 0x93 is 146, so the body is skipped while the composer is skipping.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(place)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val signals = EmptySet.signalsFor(place.type)
            val dataSource = this.dataSource
            val statistics = DashboardComponents.rememberStatistics(dataSource, signals, composer, 0, 0)
            composer.startReplaceGroup(463746304)
            // The status callback is created once and kept in the composition.
            var cached = composer.rememberedValue()
            if (cached == Composer.Empty) {
                // Writing statsState.value recomposes every reader of that state.
                cached = { status: SpeedStatus -> statsState.value = status }
                composer.updateRememberedValue(cached)
            }
            @Suppress("UNCHECKED_CAST")
            val onStatus = cached as (SpeedStatus) -> Unit
            composer.endReplaceGroup()
            val settings = this.settings
            val navigator = this.navigator
            // The place flag bits pass through unchanged. The modifier bits are shifted left by
            // 18; for example, 16 becomes 4194304.
            DashboardCardsKt.speedWidget(
                place,
                dataSource,
                statistics,
                resources,
                navigator,
                settings,
                onStatus,
                modifier,
                null,
                composer,
                dirty and 0xe or 0x180000 or (dirty shl 18 and 0x1c00000),
                256
            )
        }
    }
}
