package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.MediaItem
import app.torvetro.data.Measurement

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object MainScreens {
    /** The tab bar: one tab per title; choosing one selects it in [state] and runs [onSelect] with its index. */
    @JvmStatic
    @Composable
    fun tabContent(state: TabState, options: TabOptions, onSelect: (Int) -> Unit) {
        if (options.titles.isEmpty()) return
        val selected = state.selected.coerceIn(0, options.titles.lastIndex)
        TabRow(selectedTabIndex = selected) {
            options.titles.forEachIndexed { index, title ->
                Tab(
                    selected = index == selected,
                    onClick = {
                        state.selected = index
                        onSelect(index)
                    },
                    text = { Text(title, maxLines = 1) },
                )
            }
        }
    }

    /** A row of filter chips; a chip in [selected] is outlined and filled; a click runs [onToggle] with its key. */
    @JvmStatic
    @Composable
    fun filterChips(options: FilterOptions, selected: Set<String>, onToggle: (String) -> Unit) {
        val tint = LocalContentColor.current
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((key, label) in options.options) {
                val on = key in selected
                val shape = RoundedCornerShape(16.dp)
                Box(
                    Modifier
                        .background(if (on) tint.copy(alpha = 0.16f) else tint.copy(alpha = 0f), shape)
                        .border(1.dp, tint.copy(alpha = if (on) 0.8f else 0.3f), shape)
                        .clickable(role = Role.Checkbox) { onToggle(key) }
                        .padding(horizontal = 14.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center,
                ) { Text(label, fontSize = 14.sp, maxLines = 1) }
            }
        }
    }

    /** A reading's card: [title] over the value with its unit; a click runs [onClick]. */
    @JvmStatic
    @Composable
    fun dataCard(measurement: Measurement, title: String, onClick: () -> Unit) {
        Column(Modifier.clickable(role = Role.Button, onClick = onClick).padding(12.dp)) {
            Text(title, fontSize = 14.sp, maxLines = 1)
            Text(measurement.display(), fontSize = 24.sp, maxLines = 1)
        }
    }

    /** A media list row: title, subtitle and duration (m:ss, when known); a click plays it ([onClick]). */
    @JvmStatic
    @Composable
    fun mediaRow(item: MediaItem, modifier: Modifier, onClick: () -> Unit) {
        Row(
            modifier.fillMaxWidth().clickable(role = Role.Button, onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(item.title, fontSize = 16.sp, maxLines = 1)
                if (item.subtitle.isNotEmpty()) Text(item.subtitle, fontSize = 13.sp, maxLines = 1)
            }
            if (item.durationMs > 0) {
                val s = item.durationMs / 1000
                Text("%d:%02d".format(s / 60, s % 60), fontSize = 13.sp)
            }
        }
    }
}
