/*
 * Composable wrapper that draws one RecordedPart through BydScreens.DrawForecastRow inside the
 * given BoxScope, passing the caller's longValue with the part's startMs and source.
 */
package app.panel

import androidx.compose.runtime.Composable
import app.consumption.ui.BydScreens
import app.recording.RecordedPart
import app.recording.SummaryParser
import app.sync.InfoLabelSettings

class SearchBarContent(
    private val contentState: SummaryParser,
    private val callbacks: InfoLabelSettings,
    private val item: RecordedPart,
) {

    @Composable
    operator fun invoke(scope: androidx.compose.foundation.layout.BoxScope, longValue: Long) {
        val source = item.source
        BydScreens.DrawForecastRow(scope, contentState, callbacks, longValue, item.startMs, source)
    }
}
