package app.torvetro.ui

import androidx.compose.runtime.State

/** The recordings list's helpers. */
object ListDefaults {
    /** Whether the player is playing: the flag held in [state] (the play/pause button's label reads it). */
    @JvmStatic
    fun isPlaying(state: State<*>): Boolean = state.value as Boolean
}
