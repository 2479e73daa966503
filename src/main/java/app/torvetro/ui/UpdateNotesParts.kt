package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState
import app.climate.theme.text
import app.input.localize
import app.torvetro.arac.guncelleme.PendingState

/**
 * checkUpdateNotes' first wait: the release check runs only while the car stands still (ScreenState.isConnected
 * reports "moving") and no menu is open; the snapshot flow re-reads both states.
 */
class UpdateWaitCondition(
    private val screen: ScreenState,
    private val menuExpanded: MutableState<Boolean>,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = !screen.isConnected() && !menuExpanded.value
}

/** checkUpdateNotes' second wait: the notes panel is shown only while the car stands still. */
class ScreenStateProbe(private val screen: ScreenState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = !screen.isConnected()
}

/** The wait conditions hold (snapshotFlow(...).first(::isUpdateCheckReady)). */
fun isUpdateCheckReady(ready: Boolean): Boolean = ready

fun isNotesDialogReady(ready: Boolean): Boolean = ready

/**
 * The release notes panel body shown after an update check ("sn." texts): the title, then for each release of
 * the fetched page its name/version and date, and its note items (highlight in bold, then the text).
 */
class UpdateNotesContent(private val pending: PendingState, private val kind: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    private val body: @androidx.compose.runtime.Composable () -> Unit = { NotesBody(pending) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // A composable lambda compiles to (Composer, Int) -> Unit; the body runs in the caller's composer.
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@androidx.compose.runtime.Composable
private fun NotesBody(pending: PendingState) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxWidth().padding((16 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
    ) {
        Text(localize("sn.baslik"), style = textStyle(24, 600).copy(color = colors.text))
        Text(localize("sn.yenilikler"), style = textStyle(17, 500).copy(color = colors.textSecondaryColorOf()))
        pending.notes.forEach { release ->
            val head = listOf(release.ad.ifBlank { release.kod }, release.tarih).filter { it.isNotBlank() }.joinToString(" · ")
            Text(head, style = textStyle(19, 600).copy(color = colors.text))
            release.notes.forEach { item ->
                Column(Modifier.padding(start = (10 / 1.5f).dp)) {
                    if (item.vurgu.isNotBlank()) {
                        Text(item.vurgu, style = textStyle(16, 600).copy(color = colors.text), fontWeight = FontWeight.SemiBold)
                    }
                    if (item.metin.isNotBlank()) {
                        Text(item.metin, style = textStyle(16).copy(color = colors.textSecondaryColorOf()))
                    }
                }
            }
        }
    }
}

private fun AppColors.textSecondaryColorOf(): androidx.compose.ui.graphics.Color =
    androidx.compose.ui.graphics.Color(textSecondary.toULong())
