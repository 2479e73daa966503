package app.torvetro.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.automation2.DurumEtiketi
import app.climate.theme.TextStyles2
import app.input.localize

/** An automation's status in a row of labels: its badge text, plain. */
@Composable
fun FlowRowScope.showStatusLabel(durum: DurumEtiketi) {
    Text(localize(durum.labelKey), maxLines = 1, style = TextStyles2.labelSmall)
}
