package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.input.localize

/** The car model picker of the vehicle section ("ks.modelSec"). */
object ModelPicker {
    /**
     * The first [count] of [items] (all when null) as chips, five to a row, the one equal to
     * [selected] marked; a tap goes to [onSelect]. [options] follow as chips of their own, a tap on
     * one goes to [onItemClick]. With [enabled] false the chips do not react.
     */
    @Composable
    fun Content(
        items: List<*>,
        count: Int?,
        selected: String?,
        enabled: Boolean,
        modifier: Modifier,
        options: List<*>,
        onItemClick: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
    ) {
        val shown = if (count == null) items else items.take(count)
        Column(modifier, verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
            Text(localize("ks.modelSec"))
            for (row in shown.chunked(5)) {
                Row(horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
                    for (model in row) {
                        FilterChip(
                            selected = model?.toString() == selected,
                            onClick = { onSelect(model) },
                            label = { Text(model.toString()) },
                            enabled = enabled,
                        )
                    }
                }
            }
            if (options.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
                    for (option in options) {
                        FilterChip(
                            selected = false,
                            onClick = { onItemClick(option) },
                            label = { Text(option.toString()) },
                            enabled = enabled,
                        )
                    }
                }
            }
        }
    }
}
