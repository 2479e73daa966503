/*
 * Renders one selectable entry for each InfoStrip item key and numbers the selected ones by their
 * position in tagsState. When kind is 0 they are drawn as SelectableLabel, and otherwise as
 * AppScreenFunctions.SelectableChip.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.torvetro.arac.byd.HashCombiner
import app.trip.AppPreferences
import app.recording.AppScreenFunctions
import app.ui2.InfoStrip
import app.input.localize

@Composable
fun FlowRowScope.ChipRowContent(
    kind: Int,
    state: AppPreferences,
    tagsState: MutableState<List<String>>,
) {
    for (key in InfoStrip.itemKeys) {
        val indexOf = tagsState.value.indexOf(key)
        // A key at index 2 of tagsState gets the prefix "3. ", and keys not in the list show only
        // the localized text.
        val label = if (indexOf >= 0) {
            (indexOf + 1).toString() + ". " + localize(HashCombiner.concatTwo("bs.d.", key))
        } else {
            localize(HashCombiner.concatTwo("bs.d.", key))
        }
        val selected = indexOf >= 0
        when (kind) {
            0 -> {
                // The click action is remembered per index, key and state, so it is rebuilt when
                // the key's position changes.
                val onClick = remember(indexOf, key, state) { ListUpdateAction2(indexOf, key, state, tagsState, 0) }
                SelectableLabel(label, selected, false, onClick)
            }
            else -> {
                val onClick = remember(indexOf, key, state) { ListUpdateAction2(indexOf, key, state, tagsState, 1) }
                AppScreenFunctions.SelectableChip(onClick, null, label, selected)
            }
        }
    }
}
