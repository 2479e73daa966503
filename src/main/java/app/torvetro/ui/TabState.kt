package app.torvetro.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** The selected tab of a tabbed screen. */
class TabState(initial: Int = 0) {
    var selected by mutableIntStateOf(initial)
}
