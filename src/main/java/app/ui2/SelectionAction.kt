package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.presets.Preset
import app.presets.PresetState
import app.presets.PresetStore

class SelectionAction(
    val expanded: Boolean,
    val item: Preset,
    val context: Context,
    val stateA: MutableState<PresetState>,
    val stateB: MutableState<Preset?>
) : () -> Unit {
    override fun invoke() {
        // Taps are ignored while expanded.
        if (!expanded) {
            val state = stateA.value
            val selected = item
            val pending = stateB
            // Identity check: re-selecting the same preset applies it instead of marking it again
            if (state.custom && pending.value !== selected) {
                pending.value = selected
            } else {
                // The pending mark is cleared before applying, so a later tap starts a fresh
                // selection.
                pending.value = null
                val options = selected.options
                val groups = selected.groups
                val entries = selected.entries
                // Built only from the selected preset's own groups, entries and options, with
                // false as the last argument.
                val config = PresetState(selected, groups, entries, options, false)
                PresetStore.update(context, config)
            }
        }
    }
}
