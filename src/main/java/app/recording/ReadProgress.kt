package app.recording

import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import kotlin.jvm.internal.Ref

/**
 * The export's progress in percent from the media3 [Transformer] held in [source] (read on the main
 * thread, as the transformer requires); -1 while no transformer is set or no progress is available.
 */
internal fun readProgress(source: Ref.ObjectRef<*>, holder: ProgressHolder): Int {
    val transformer = source.element as? Transformer ?: return -1
    return if (transformer.getProgress(holder) == Transformer.PROGRESS_STATE_AVAILABLE) holder.progress else -1
}
