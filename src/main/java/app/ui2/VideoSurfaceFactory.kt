/*
 * Creates the TextureView used for video playback. The new view is stored in surfaceState as soon
 * as it is built. A VideoSurfaceListener is then attached, receiving the player, recording,
 * position, ready and error states, ready callback and scale to handle the view's surface events.
 */
package app.ui2

import android.content.Context
import android.media.MediaPlayer
import android.view.TextureView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.trip.Recording

class VideoSurfaceFactory(
    val surfaceState: MutableState<TextureView?>,
    val player: MediaPlayer,
    val source: Recording,
    val position: Long,
    val readyState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val onReady: () -> Unit,
    val scale: MutableFloatState,
) : (Context) -> TextureView {
    override fun invoke(context: Context): TextureView {
        return TextureView(context).apply {
            surfaceState.value = this
            surfaceTextureListener = VideoSurfaceListener(player, source, position, readyState, errorState, onReady, scale)
        }
    }
}
