/*
 * Copies the MediaPlayer's current position into positionSink about every 120 ms, for as long as
 * both flags stay true.
 */
package app.torvetro.ui

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableLongState

class PlaybackPoller(
    private val player: MediaPlayer,
    private val playingState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>,
    private val positionSink: MutableLongState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both flags are re-read before each pass; if either is false at the start, nothing is
        // written.
        while (playingState.value && enabledState.value) {
            positionSink.longValue = player.currentPosition.toLong()
            delay(120L)
        }
    }
}
