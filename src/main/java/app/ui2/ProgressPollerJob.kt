package app.ui2

import android.media.MediaPlayer
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Publishes the player's position and progress every 100 ms while both flags are set. */
class ProgressPollerJob(
    @JvmField val player: MediaPlayer,
    @JvmField val isVisible: K.c0_2,
    @JvmField val isPlaying: K.c0_2,
    @JvmField val position: K.h0_2,
    @JvmField val progress: K.f0_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both flags are rechecked before each poll, so clearing either one stops publishing after
        // at most one more delay.
        while ((isVisible.value as Boolean) && (isPlaying.value as Boolean)) {
            val currentPosition = player.currentPosition.toLong()
            position.i(currentPosition)
            // max(1, …) avoids dividing by zero when the duration is 0. For example, position 1500
            // of 6000 gives 0.25.
            val fraction = player.currentPosition.toFloat() / max(1, player.duration)
            progress.i(fraction)
            delay(100L)
        }
    }
}
