package app.torvetro.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.textMuted

/** The chevron ("ok") at the end of a row that opens something. */
@Composable
fun RowChevron() {
    Icon(AppIcons.lazyIcon20.value as ImageVector, null, Modifier.size((22 / 1.5f).dp), tint = LocalAppColors.current.textMuted)
}
