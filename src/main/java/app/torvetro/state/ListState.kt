package app.torvetro.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** A record list's state: the selected row (-1: none). */
class ListState(initialSelected: Int = -1) {
    var selected by mutableIntStateOf(initialSelected)
}
