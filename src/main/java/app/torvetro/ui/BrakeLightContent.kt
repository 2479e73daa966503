package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.climate.theme.danger
import app.climate.theme.sdp
import app.climate.theme.success
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.input.localize
import app.torvetro.arac.gosterge.BarPolicy
import app.torvetro.arac.gosterge.ConnectionState

/**
 * The status row of the "repair BYD display" section: "bg.durum" and what the helper last reported
 * of the status-bar setting ("var" a setting hides the bar, "yok" no problem, else unreadable);
 * a reported edge value ("os") adds the "bg.kenar" line.
 */
@Composable
fun BrakeLightContent(colors: AppColors, cluster: ConnectionState, brake: BarPolicy?) {
    val (key, color) = when {
        !cluster.connected -> "bg.yardimciYok" to colors.textMuted
        brake?.status == "var" -> "bg.var" to colors.danger
        brake?.status == "yok" -> "bg.yok" to colors.success
        else -> "bg.okunamadi" to colors.textMuted
    }
    Column(modifier = Modifier.padding(horizontal = 8.sdp, vertical = 6.sdp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.sdp)) {
            Text(text = localize("bg.durum"), style = textStyle(19, 500).copy(color = colors.text))
            Text(text = localize(key), style = textStyle(19).copy(color = color))
        }
        if (cluster.connected && brake?.os != null) {
            Text(
                text = localize("bg.kenar"),
                modifier = Modifier.padding(top = 8.sdp),
                style = textStyle(17).copy(color = colors.textSecondaryColor),
            )
        }
    }
}
