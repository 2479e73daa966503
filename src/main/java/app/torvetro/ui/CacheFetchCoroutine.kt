/*
 * Fills a Compose produceState block with an image. If the state already holds an image, it does
 * nothing. Otherwise it loads the bitmap from the file source on the default dispatcher and
 * publishes the result.
 */
package app.torvetro.ui

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheFetchCoroutine(
    private val source: FileSource,
    private val force: Boolean,
    private val key: String,
) : suspend (ProduceStateScope<ImageBitmap?>) -> Unit {
    override suspend operator fun invoke(state: ProduceStateScope<ImageBitmap?>) {
        // An image already produced is kept as it is.
        if (state.value != null) return
        val result: ImageBitmap? =
            withContext(Dispatchers.Default, LoadSuspendTask(source, force, null))
        // Only a non-null bitmap is put into the shared blur cache under key. A failed load still
        // sets the state to null.
        if (result != null) BitmapBlur.cache.put(key, result)
        state.value = result
    }
}
