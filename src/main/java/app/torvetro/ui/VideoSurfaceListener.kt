/*
 * Sets up MediaPlayer playback of a recorded part once a TextureView's surface exists. When the
 * surface becomes available, the player gets a Surface wrapping it, the video file path, and three
 * listeners built from the shared Compose states: size change, prepared and completion.
 * prepareAsync then prepares in the background, so readiness is handled by the prepared listener,
 * not here. Later size changes and frame updates are ignored. Destruction returns true, so the
 * TextureView releases the SurfaceTexture itself.
 */
package app.torvetro.ui

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import app.recording.RecordedPart
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class VideoSurfaceListener(
    @JvmField val player: MediaPlayer,
    @JvmField val videoSource: RecordedPart,
    @JvmField val sizeState: MutableFloatState,
    @JvmField val readyState: MutableLongState,
    @JvmField val positionState: MutableState<*>,
    @JvmField val durationState: MutableState<*>,
    @JvmField val seekState: MutableFloatState,
    @JvmField val completionCallback: () -> Unit,
    @JvmField val stopState: MutableLongState,
    @JvmField val errorState: MutableState<*>,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        val player = this.player
        val videoSource = this.videoSource
        val sizeState = this.sizeState
        val readyState = this.readyState
        val positionState = this.positionState
        val durationState = this.durationState
        val seekState = this.seekState
        val completionCallback = this.completionCallback
        val stopState = this.stopState
        val errorState = this.errorState

        // Any exception here, including a bad file path, sets the error state instead of
        // starting playback.
        runCatching {
            val surface = Surface(surfaceTexture)
            player.setSurface(surface)
            // setDataSource moves the player into the Initialized state that prepareAsync
            // requires. On a player that already has a source it throws IllegalStateException,
            // which reaches the failure handler.
            player.setDataSource(videoSource.video.absolutePath)
            // All listeners are registered before prepareAsync, so the prepared and completion
            // callbacks cannot fire before they are attached.
            player.setOnVideoSizeChangedListener(
                VideoSizeListener(sizeState)
            )
            player.setOnPreparedListener(
                MediaPreparedListener(
                    readyState,
                    positionState,
                    durationState,
                    seekState,
                    player
                )
            )
            player.setOnCompletionListener(
                PlaybackCompletion(
                    completionCallback,
                    durationState,
                    readyState,
                    stopState,
                    errorState
                )
            )
            // This returns at once. Preparation errors raised later arrive asynchronously and are
            // not caught by runCatching.
            player.prepareAsync()
        }.onFailure { (errorState as MutableState<Any?>).value = true }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) = Unit

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
}
