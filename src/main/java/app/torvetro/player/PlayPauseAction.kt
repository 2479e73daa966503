package app.torvetro.player

import android.media.MediaPlayer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.torvetro.ui.setFlagAndIncrement
import app.torvetro.ui.trySetSpeed

/**
 * The player's play/pause tap, only once the player is [prepared]: pauses while [playing], else starts
 * (from 0 when within 200 ms of the end) and applies a chosen rate other than 1; the controls stay
 * shown. Written twin of the kept-out app.ui2.ActionLambda case 3.
 */
class PlayPauseAction(
    private val playing: MutableState<Any?>,
    private val player: MediaPlayer,
    private val prepared: MutableState<Any?>,
    private val position: MutableLongState,
    private val duration: MutableLongState,
    private val rate: MutableFloatState,
    private val controlsShown: MutableState<Any?>,
    private val interactions: MutableIntState,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (prepared.value as Boolean) {
            if (playing.value as Boolean) {
                player.pause()
                playing.value = false
            } else {
                if (position.longValue >= duration.longValue - 200) player.seekTo(0)
                player.start()
                if (rate.floatValue != 1f) trySetSpeed(player, rate.floatValue)
                playing.value = true
            }
        }
        setFlagAndIncrement(controlsShown as MutableState<Boolean>, interactions)
    }
}
