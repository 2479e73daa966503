/*
 * Runs as a coroutine body that keeps two Compose states in step with a MediaPlayer. It stops by
 * itself once either Boolean state turns false, checked before each pass, so a change is seen at
 * most one delay later.
 */
package app.ui2

import android.media.MediaPlayer
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/** Publishes the player's position and progress every 100 ms while both flags are set. */
class ProgressPollerJob(
    @JvmField val player: MediaPlayer,
    @JvmField val isVisible: MutableState<Any?>,
    @JvmField val isPlaying: MutableState<Any?>,
    @JvmField val position: MutableLongState,
    @JvmField val progress: MutableFloatState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while ((isVisible.value as Boolean) && (isPlaying.value as Boolean)) {
            val currentPosition = player.currentPosition.toLong()
            position.longValue = currentPosition
            // max keeps the divisor at least 1, so a duration of 0 or below yields position
            // divided by 1 instead of Infinity or NaN.
            val fraction = player.currentPosition.toFloat() / max(1, player.duration)
            progress.floatValue = fraction
            delay(100L)
        }
    }
}
