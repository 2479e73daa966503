package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.textMuted
import app.input.localize

/** The trailing part of a confirm row: [message] between a cancel and a confirm icon button. */
@Composable
fun ConfirmContent(onConfirm: () -> Unit, colors: AppColors, message: String, onDismiss: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
        showIconButton(AppIcons.Close, localize("genel.vazgec"), onDismiss)
        Text(message, style = textStyle(17).copy(color = colors.textMuted))
        showIconButton(AppIcons.Check, message, onConfirm)
    }
}
