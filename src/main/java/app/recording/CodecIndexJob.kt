/*
 * Reads export progress from the Transformer in the shared reference, giving the 0–100 percentage
 * when available and -1 otherwise, including before any transformer is set.
 */
package app.recording

import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import kotlin.jvm.internal.Ref

class CodecIndexJob(
    private val request: ProgressHolder,
    private val resultHolder: Ref.ObjectRef<Transformer?>,
) {
    fun index(): Int {
        val transformer = resultHolder.element

        return if (transformer != null &&
            transformer.getProgress(request) == Transformer.PROGRESS_STATE_AVAILABLE
        ) {
            request.progress
        } else {
            -1
        }
    }
}
