package app.media

import app.enginesound.BydMediaControl
import app.enginesound.PlaybackState2

/** The car's current media session state, as the media status request reads it: BydMediaControl's latest poll. */
object MediaRegistry {
    val state: PlaybackState2 get() = BydMediaControl.stateFlow.value
}
