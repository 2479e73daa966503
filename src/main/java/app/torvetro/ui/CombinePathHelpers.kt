package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/*
 * Icon card at the top of a gauge (GaugeTitleContent): the icon beside the gauge's label, with an
 * optional caption (the day's peak) under it. The icon comes as the lazy AppIcons field.
 */
object CombinePathHelpers {
    @Composable
    fun drawIconCard(icon: Lazy<*>, label: String, caption: String?) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (icon.value as? ImageVector)?.let { Icon(it, contentDescription = null, modifier = Modifier.size(20.dp)) }
            Column {
                Text(label, maxLines = 1)
                caption?.let { Text(it, maxLines = 1) }
            }
        }
    }
}
