package ui

import androidx.compose.runtime.MutableState
import media.MediaStatus

/** Whether the media state held in a state is playing. */
object Playback {
    fun isActive(state: MutableState<Any?>): Boolean = (state.value as MediaStatus?)?.playing == true
}
