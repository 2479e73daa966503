package app.panel

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.consumption.ui.BydScreens
import app.recording.SummaryParser
import app.sync.InfoLabelSettings
import overlay.VideoOverlay

/**
 * The info label over a playing part at [positionMs] (overlay.VideoOverlay in [scope]): the part's
 * telemetry [data], drawn as the label [settings] say, from the part's [startMs] and camera [channel].
 */
@Composable
fun BydScreens.DrawForecastRow(
    scope: BoxScope,
    data: SummaryParser,
    settings: InfoLabelSettings,
    positionMs: Long,
    startMs: Long,
    channel: String,
) {
    with(scope) { VideoOverlay(data, settings, positionMs, startMs, channel) }
}
