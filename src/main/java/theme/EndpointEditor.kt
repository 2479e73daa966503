package theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles2
import app.torvetro.ui.SelectChip
import app.torvetro.ui2.composeWith
import common.formatDuration
import components.StepButton
import connection.Endpoint

/**
 * The connection editor's endpoint row: [label], the endpoint's address, and one chip per choice in [choices]
 * (a scheme, labelled by the entry of [labels] at the same place, else by itself). A tap on a chip gives
 * [onChange] the endpoint with that scheme; while not [enabled] the chips ignore taps.
 */
fun EndpointEditor(
    endpoint: Endpoint,
    label: String,
    choices: List<*>,
    labels: List<*>,
    enabled: Boolean,
    onChange: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = composeWith(composer) {
    Column(verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
        Text(label, style = TextStyles2.caption)
        Text(endpoint.url, style = TextStyles2.body)
        Row(horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
            choices.forEachIndexed { index, choice ->
                val scheme = choice.toString()
                SelectChip(labels.getOrNull(index)?.toString() ?: scheme, endpoint.scheme == scheme) {
                    if (enabled) onChange(endpoint.copy(scheme = scheme))
                }
            }
        }
    }
}

/**
 * The poll interval of [endpoint]'s connection: [interval] seconds with a step down and a step up; each step
 * gives [onChange] the new interval (never below 1 s).
 */
fun IntervalSetting(endpoint: Endpoint, interval: Int, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) {
        Row(horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
            Text(endpoint.host, style = TextStyles2.caption)
            StepButton("\u2212") { onChange((interval - 1).coerceAtLeast(1)) }
            Text(formatDuration(interval * 1000L), style = TextStyles2.body)
            StepButton("+") { onChange(interval + 1) }
        }
    }
