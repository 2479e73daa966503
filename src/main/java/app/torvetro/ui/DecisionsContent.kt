package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.automation2.showLabeledValueRow
import app.input.localize

/** The remembered driving decisions: their count ("sy.hatirlanan" / "sy.hatirlananDeger"). */
@Composable
fun DecisionsContent(count: MutableIntState) {
    showLabeledValueRow(localize("sy.hatirlanan"), localize("sy.hatirlananDeger", "n" to count.intValue))
}
