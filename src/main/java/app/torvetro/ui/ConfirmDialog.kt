package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.textMuted
import app.input.localize

/** A dialog asking to confirm [text]: cancel, and the confirm button ([destructive] in the danger colour). */
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    confirmLabel: String,
    destructive: Boolean = false,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    val c = LocalAppColors.current
    AppDialog(title, dismissible = true) {
        Text(text, style = textStyle(19).copy(color = c.textMuted))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
            ActionButton(localize("genel.vazgec"), modifier = Modifier.weight(1f), onClick = onDismiss)
            ActionButton(confirmLabel, primary = !destructive, destructive = destructive, modifier = Modifier.weight(1f), onClick = onConfirm)
        }
    }
}
