package app.lists

import androidx.compose.runtime.MutableState

/** Shows or hides the picker whose visibility [state] holds. */
fun setPickerVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}
