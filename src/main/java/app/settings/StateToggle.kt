package app.settings

import androidx.compose.runtime.MutableState

/** Flips a Boolean state (the consent row's privacy-text link shows or hides the text). */
class StateToggle(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}
