/*
 * Takes one frame from the part's video with MediaMetadataRetriever and returns it scaled to
 * 192x108 as an ImageBitmap. It returns null if the video yields no frame or reading throws.
 */
package app.panel

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.recording.RecordedPart
import kotlinx.coroutines.CoroutineScope

internal class VideoFrameLoader(private val repository: RecordedPart) : suspend (CoroutineScope) -> ImageBitmap? {
    override suspend fun invoke(scope: CoroutineScope): ImageBitmap? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        var result: ImageBitmap? = null
        try {
            mediaMetadataRetriever.setDataSource(repository.video.absolutePath)
            // Sync frame nearest to one second into the video
            val frame = mediaMetadataRetriever.getFrameAtTime(1_000_000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            if (frame != null) {
                // The frame is scaled to a fixed 192x108 with filtering, whatever the video's own
                // aspect ratio.
                result = Bitmap.createScaledBitmap(frame, 192, 108, true).asImageBitmap()
            }
        } catch (e: Exception) {
            // An unreadable video leaves no thumbnail
        } finally {
            // Release runs on both the success and failure paths. Any error from release is
            // swallowed, so it cannot replace the returned result.
            runCatching { mediaMetadataRetriever.release() }
        }
        return result
    }
}
