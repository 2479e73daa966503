/*
 * Produces a thumbnail state for a RecordedPart. VideoFrameLoader runs on Dispatchers.IO, and its
 * result becomes the state value, which is null when no frame was read.
 */
package app.panel

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import app.recording.RecordedPart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ThumbnailStateCoroutine(private val repository: RecordedPart) : suspend (ProduceStateScope<ImageBitmap?>) -> Unit {
    override suspend fun invoke(stateHolder: ProduceStateScope<ImageBitmap?>) {
        stateHolder.value = withContext(Dispatchers.IO, VideoFrameLoader(repository))
    }
}
