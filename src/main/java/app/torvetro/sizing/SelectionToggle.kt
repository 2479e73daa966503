package app.torvetro.sizing

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dashboard.KadranSettings
import app.torvetro.panel.SelectableItem
import app.torvetro.panel.SelectionState

/**
 * A readout row's check box (kind 15, the only one built): shows or hides [item] on the dial,
 * publishes the new settings in [selection] and saves them ([KadranSettings.save]).
 */
class SelectionToggle(
    private val context: Context,
    private val item: SelectableItem,
    private val selection: MutableState<SelectionState>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val next = selection.value.withGauge(item, checked)
        selection.value = next
        KadranSettings.save(context, next)
    }
}
