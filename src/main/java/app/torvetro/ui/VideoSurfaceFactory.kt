/*
 * Builds the video TextureView when invoked with a Context. It stores the new view in shared state
 * and connects it to playback through VideoSurfaceListener. The listener receives the player, the
 * recorded part and every mutable state for progress, duration, playing, surface, aspect ratio,
 * speed and errors, plus the advance callback.
 */
package app.torvetro.ui

import android.content.Context
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.recording.RecordedPart

/** Creates the video [TextureView], remembers it and attaches the playback surface listener. */
class VideoSurfaceFactory(
    private val currentTexture: MutableState<TextureView>,
    private val player: MediaPlayer,
    private val source: RecordedPart,
    private val progress: MutableFloatState,
    private val durationMs: MutableLongState,
    private val playing: MutableState<Boolean>,
    private val surface: MutableState<Surface>,
    private val aspectRatio: MutableFloatState,
    private val advance: () -> Unit,
    private val speed: MutableLongState,
    private val errorApp: MutableState<Any?>,
) : (Context) -> TextureView {
    override fun invoke(context: Context): TextureView {
        val view = TextureView(context)
        // Each call replaces the stored view, so currentTexture always refers to the most recently
        // created TextureView.
        currentTexture.value = view
        // The listener is set before the view is returned, so surface events on the new view reach
        // the player and update the shared states.
        view.surfaceTextureListener = VideoSurfaceListener(
            player, source, progress, durationMs, playing, surface, aspectRatio, advance, speed, errorApp,
        )
        return view
    }
}
