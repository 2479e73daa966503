package app.automation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles2.label as LabelTextStyle
import app.climate.theme.text
import app.torvetro.ui.LocalAppColors

/** A clickable settings row: [icon] before [label], in the style of showLabeledValueRow. */
@Composable
fun drawLabeledText(label: String, icon: ImageVector, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = (6 * 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((10 * 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size((18 * 1.5f).dp), tint = colors.text)
        Text(
            label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LabelTextStyle.copy(color = colors.text)
        )
    }
}
