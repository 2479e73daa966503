package app.torvetro.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object IconLabels {
    /** An icon, a label and its value after it (none when empty). */
    @JvmStatic
    @Composable
    fun iconLabel(icon: ImageVector, label: String, value: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = label, modifier = Modifier.size(22.dp))
            Text(label, fontSize = 15.sp, maxLines = 1, modifier = Modifier.padding(start = 8.dp))
            if (value.isNotEmpty()) Text(value, fontSize = 15.sp, maxLines = 1, modifier = Modifier.padding(start = 6.dp))
        }
    }
}
