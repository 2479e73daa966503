package app.torvetro.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** The video player's controls overlay. */
object PanelToggle {
    /**
     * After an interaction: shows the controls and bumps the interaction counter, which restarts the auto-hide effect
     * keyed on it (as the player's own taps do).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun sync(controlsVisible: MutableState<*>, interactions: MutableIntState) {
        (controlsVisible as MutableState<Boolean>).value = true
        interactions.intValue = interactions.intValue + 1
    }
}
