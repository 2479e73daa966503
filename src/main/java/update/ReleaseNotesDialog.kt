package update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.input.localize
import app.torvetro.arac.guncelleme.Release

/**
 * The "what's new" dialog of an update check: [release] (the newest) heads it, then every release of
 * [notes] with its date and items (emphasis, text). [onDismiss] closes it.
 */
@Composable
fun ReleaseNotesDialog(onDismiss: () -> Unit, release: Release?, notes: List<Release>) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(localize("genel.kapat")) } },
        title = { Text(release?.let { "${it.ad} (${it.kod})" } ?: "") },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                for (r in notes) {
                    Text("${r.ad} · ${r.tarih}")
                    for (item in r.maddeler) {
                        Text("• " + listOf(item.vurgu, item.metin).filter { it.isNotBlank() }.joinToString(" "))
                    }
                }
            }
        },
    )
}
