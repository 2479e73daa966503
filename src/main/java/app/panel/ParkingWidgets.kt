package app.panel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.accent
import app.climate.theme.text
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SelectChip
import app.torvetro.ui.textStyle

/**
 * The choice among [options] (key to label): one chip per option, the one whose key is [selected]
 * marked; a tap hands its key to [onSelect].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showDialog(options: List<Pair<String, String>>, selected: String?, onSelect: (String) -> Unit) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
    ) {
        for ((key, label) in options) SelectChip(label, key == selected) { onSelect(key) }
    }
}

/** A text link: [label] in the accent colour when [emphasized], the text colour otherwise. */
@Composable
fun showLinkButton(label: String, emphasized: Boolean = false, onClick: () -> Any?) {
    val colors = LocalAppColors.current
    Text(
        label,
        Modifier.clickable(role = Role.Button) { onClick() }.padding(vertical = (8 / 1.5f).dp),
        style = textStyle(17, 500).copy(color = if (emphasized) colors.accent else colors.text),
    )
}
