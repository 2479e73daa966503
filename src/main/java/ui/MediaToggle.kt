@file:Suppress("UNCHECKED_CAST")

package ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import media.MediaController

/** The media card's switch action (kind 28): stores the new value through [controller] and shows it in [enabledState]. */
class MediaToggle(private val controller: MediaController, private val kind: Int, private val enabledState: State<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val on = value as Boolean
        controller.setEnabled(on)
        (enabledState as MutableState<Any?>).value = on
    }
}
