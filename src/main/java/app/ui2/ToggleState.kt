package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Flips the Boolean held in [state]; the trip card builds it as kind 3 to open and close the
 * score explanation (puan.yontem / puan.ornek / puan.anlam).
 */
class ToggleState(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}
