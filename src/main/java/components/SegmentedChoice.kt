package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.torvetro.ui2.ComponentUtils

/** A one-of-N choice over [options]; [selected] is the index shown chosen, a tap hands its index to [onSelect]. */
@Composable
fun SegmentedChoice(options: List<String>, selected: Int, onSelect: (Int) -> Any?, modifier: Modifier = Modifier) {
    ComponentUtils.OptionSelector(options, selected, onSelect, modifier)
}
