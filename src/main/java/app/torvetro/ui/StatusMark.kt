package app.torvetro.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.success
import app.climate.theme.textMuted

/** A row's on/off mark: a tick in the success colour when [enabled], else a muted cross. */
@Composable
fun StatusMark(enabled: Boolean, colors: AppColors) {
    Icon(
        if (enabled) AppIcons.Check else AppIcons.Close,
        null,
        Modifier.size((24 / 1.5f).dp),
        tint = if (enabled) colors.success else colors.textMuted,
    )
}
