package app.callbacks

import android.graphics.Typeface
import androidx.compose.ui.text.font.ResourceFont
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * The result callback of one resource font load (ClipTransferProvider.loadFont, kind 10): a loaded
 * typeface resumes the waiting coroutine, a failure reason resumes it with an exception naming the font.
 */
class FontRequestCallback(
    private val continuation: CancellableContinuation<Typeface?>,
    val kind: Int,
    private val font: ResourceFont,
) {
    fun notifySuccess(typeface: Typeface) {
        continuation.resume(typeface)
    }

    fun notifyFailure(reason: Int) {
        continuation.resumeWithException(IllegalStateException("Unable to load font $font (reason=$reason)"))
    }
}
