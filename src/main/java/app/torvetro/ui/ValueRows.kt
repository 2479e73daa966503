package app.torvetro.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.foundation.LayoutSpacing

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object ValueRows {
    /** A label and its number (whole numbers without decimals, others with one), padded by [spacing]. */
    @JvmStatic
    @Composable
    fun valueRow(spacing: LayoutSpacing, label: String, value: Double) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = spacing.horizontalDp.dp, vertical = spacing.verticalDp.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), fontSize = 16.sp, maxLines = 1)
            Text(if (value == Math.rint(value)) value.toLong().toString() else "%.1f".format(value), fontSize = 16.sp)
        }
    }
}
