/*
 * Connects a MediaPlayer to a TextureView. When the texture's surface becomes available, it wraps
 * it in a Surface and points the player at the recording's video file. It then installs prepared
 * and completion listeners built from the Compose states and starts asynchronous preparation. Size
 * changes and frame updates are ignored.
 */
package app.ui2

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import app.trip.Recording

/**
 * Prepares [player] for [source] (with start position and playback callbacks) once its surface is ready.
 */
class VideoSurfaceListener(
    val player: MediaPlayer,
    val source: Recording,
    val startPosition: Long,
    val onPreparedCallback: MutableState<Any?>,
    val onCompletionCallback: MutableState<Any?>,
    val playbackScope: () -> Unit,
    val finishAction: MutableFloatState,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        // getOrNull discards any exception thrown during setup, which leaves the player unprepared
        // with no error reported.
        runCatching {
            player.setSurface(Surface(surface))
            player.setDataSource(source.video.absolutePath)
            player.setOnPreparedListener(
                PreparedPlayerListener(
                    startPosition,
                    onPreparedCallback,
                    onCompletionCallback,
                ),
            )
            player.setOnCompletionListener(
                PlaybackCompletionListener(
                    playbackScope,
                    onCompletionCallback,
                    finishAction,
                ),
            )
            // Preparation is asynchronous, so PreparedPlayerListener, which holds startPosition,
            // takes over once the player is ready.
            player.prepareAsync()
        }.getOrNull()
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int,
    ) = Unit

    /**
     * Returning true lets TextureView release the SurfaceTexture itself after this callback.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
}
