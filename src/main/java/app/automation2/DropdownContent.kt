/*
 * Fills a dropdown menu with disabled group headers, each followed by its selectable items. Mode 0
 * takes grouped commands from CommandLabels; any other mode groups SignalCatalog signals by
 * category. Picking an item calls onSelect with it and then sets selected to null.
 */
package app.automation2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.labels.SettingsItemLabel
import app.ui2.SectionLabel

class DropdownContent(
    private val hideDisabled: Boolean, private val onSelect: (Any) -> Unit,
    private val selected: MutableState<Any?>, private val mode: Int,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        if (mode == 0) {
            for ((group, items) in CommandLabels.categorizedCommands(hideDisabled)) {
                // Headers are disabled items with a no-op click, so they label a group without
                // being selectable.
                DropdownMenuItem(text = SectionLabel(group, 8).content, onClick = remember { { } }, enabled = false)
                items.forEach { deger ->
                    DropdownMenuItem(text = SettingsItemLabel(deger, 6).content, onClick = remember(onSelect, deger) { { onSelect(deger); selected.value = null } })
                }
            }
        } else {
            for (category in SignalCatalog.categories) {
                // Signals whose id is in hiddenIds are always dropped, whatever hideDisabled says.
                val signals = SignalCatalog.signals.filter { it.categoryId == category.id && !SignalCatalog.hiddenIds.contains(it.id) }
                // Disabled signals are removed only when hideDisabled is true.
                val visible = signals.filterNot { hideDisabled && it.disabled }
                // A category with nothing left to show gets no header at all.
                if (visible.isEmpty()) continue
                DropdownMenuItem(text = SectionLabel(category, 9).content, onClick = remember { { } }, enabled = false)
                for (xp in visible) {
                    // onSelect runs first and selected is cleared afterwards.
                    DropdownMenuItem(text = SectionLabel(xp, 10).content, onClick = remember(onSelect, xp) { { onSelect(xp); selected.value = null } })
                }
            }
        }
    }
}
