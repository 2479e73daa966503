package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.input.localize
import data.CardInfo

/** A dashboard card's details: its label as the title, value and unit, then the detail text. [onDismiss] closes it. */
@Composable
fun CardInfoSheet(info: CardInfo, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(localize("genel.kapat")) } },
        title = { Text(info.etiket) },
        text = {
            Column {
                Text(listOf(info.deger, info.birim).filter { it.isNotEmpty() }.joinToString(" "))
                if (info.detail.isNotEmpty()) Text(info.detail)
            }
        },
    )
}
