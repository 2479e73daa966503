package app.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The automation step list's selection: the 1-based number of the selected step, or null. */
class StepListState {
    var selected: Int? by mutableStateOf(null)
}
