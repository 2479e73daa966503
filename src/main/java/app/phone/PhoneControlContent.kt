package app.phone

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.i18n.Strings
import app.remote.RemoteSession
import app.tasks.TaskScope
import app.torvetro.ui2.composeWith

/**
 * The phone-control card's body: the on/off switch ([enabled]; a flip calls [onToggle]), the
 * phone link's state, and the "ys.s.izinli" list of what the phone may do, shown while [listVisible]
 * is true. [scope] is the screen's scope the card's actions run in.
 */
class PhoneControlContent(
    private val enabled: Boolean,
    private val onToggle: () -> Unit,
    private val remote: RemoteSession,
    private val scope: TaskScope,
    private val listVisible: MutableState<Any?>,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(Strings.text(if (enabled) "ys.s.acik" else "ys.s.kapali"), Modifier.weight(1f))
                Switch(checked = enabled, onCheckedChange = { onToggle() })
            }
            val link = remote.state.collectAsState().value
            Text(Strings.text("ys.s.baglanti") + ": " + Strings.text(if (link.connected) "ys.s.acik" else "ys.s.kapali"),
                    style = MaterialTheme.typography.bodySmall)
            val open = listVisible.value as Boolean
            TextButton(onClick = { listVisible.value = !open }) { Text(Strings.text("ys.s.izinli")) }
            if (open) {
                for (key in COMMANDS) Text("\u2022 " + Strings.text(key), style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    private companion object {
        val COMMANDS = listOf("ys.s.cmd.kilit", "ys.s.cmd.klima", "ys.s.cmd.camlar", "ys.s.cmd.bagaj", "ys.s.cmd.kamera",
                "ys.s.cmd.nobetci", "ys.s.cmd.mesaj")
    }
}
