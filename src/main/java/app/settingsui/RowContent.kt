package app.settingsui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.settings.ShortcutSlot
import app.torvetro.ui.DriveMode
import dashboard.CardStore
import dashboard.CardType
import dashboard.KartDuzeni

/**
 * A row of the card layout editor: the card [entries] at the index with a switch telling whether it is
 * on the list of the mode in [selected] (a [DriveMode]) of the layout in [current] (a [KartDuzeni]).
 * Switching adds the card at the end of that list or takes it out; the layout is rebuilt for the mode
 * (cards the mode can't hold are dropped, the layout becomes custom), made the active one and stored
 * ([CardStore.degistir]).
 */
fun RowContent(
    entries: List<*>,
    current: MutableState<Any?>,
    context: Context,
    selected: MutableState<Any?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val card = entries[index] as CardType
    val layout = current.value as KartDuzeni
    val mode = selected.value as DriveMode
    val shown = card in layout.liste(mode)
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(card.title(), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Switch(shown, { on ->
            val list = ArrayList(layout.liste(mode))
            if (on) list.add(card) else list.remove(card)
            val next = layout.listeyiKur(mode, list)
            current.value = next
            CardStore.degistir(context, next)
        })
    }
}

/**
 * A cell of the shortcut grid: the slot at the index of [items] under its own label, or else its app's
 * name. Tapping a cell makes it the one being edited ([editing] gets its index); the edited cell holds
 * [focus], so the head unit's keys stay on it.
 */
fun RowContent(
    items: List<Any?>,
    focus: FocusRequester,
    context: Context,
    editing: MutableState<Any?>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val slot = items[index] as ShortcutSlot
    val label = slot.label ?: runCatching {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(slot.packageName, 0)).toString()
    }.getOrDefault(slot.packageName)
    val base = if (editing.value == index) Modifier.focusRequester(focus) else Modifier
    Text(
        label,
        base.fillMaxWidth().clickable { editing.value = index }.padding(12.dp),
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
