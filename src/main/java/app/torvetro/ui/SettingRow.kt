package app.torvetro.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The settings row ([SettingsRow]) under the name and argument order Pm25PanelKt and WifiPrompt call it by: the
 * icon first, the row's own control ([trailing]) laid out in a row at the end.
 */
@Composable
fun SettingRow(icon: ImageVector, title: String, subtitle: String?, trailing: @Composable RowScope.() -> Unit) {
    SettingsRow(title, subtitle, icon = icon, trailing = { Row(verticalAlignment = Alignment.CenterVertically) { trailing() } })
}
