package app.torvetro.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import data.TopItemState
import data.VehicleSummary

/** The home layout's road-scene settings (RoadSection rows: car on the wall, corners, surroundings); [onChange] saves the edited layout. */
@Composable
fun SettingsContent(settings: Layout2, onChange: (Any?) -> Any?) {
    SettingsCard {
        for ((variant, key) in listOf("dk.arac", "dz.yoldaKor", "dz.yoldaCevre").withIndex()) {
            StatTile(app.input.localize(key), trailing = { RoadSection(settings, true, onChange, variant).invoke(currentComposer, 0) })
        }
    }
}

/** One top-bar item: its label over its current value. */
@Composable
fun TopItemContent(state: TopItemState) {
    SettingsRow(state.label, state.value)
}

/** The car's summary card: the title, then one row per label and value. */
@Composable
fun VehicleSummaryContent(summary: VehicleSummary) {
    SettingsCard {
        Text(summary.title)
        summary.rows.forEachIndexed { index, (label, value) ->
            SettingsRow(label, value, index > 0)
        }
    }
}

/** A status card's summary: the title over the joined detail line; a warning icon when it needs attention. */
@Composable
fun StatusSummaryContent(summary: StatusSummary) {
    SettingsRow(
        summary.title,
        summary.detail,
        icon = if (summary.attention) Icons.Filled.Warning else null,
    )
}
