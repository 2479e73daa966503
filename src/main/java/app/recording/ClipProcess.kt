package app.recording

import android.content.Context
import androidx.media3.common.Effect
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Re-encodes [input] into [output] with [profile] (height capped at [maxHeight] when positive, [effects]
 * after the resize) through VideoExportJob's media3 Transformer, and waits up to [timeoutMs] for it:
 * [onStart] runs once before the export starts, [onPoll] every half second while it runs (the caller's
 * permission / space checks throw there to stop it), and [progress] gets the percent when the
 * transformer reports one. An export error or the time limit throws; on any exit before completion
 * the transformer is cancelled.
 * (An extension, not a KlipRecorder member, so the in-build KlipRecorder does not name VideoExportJob.)
 */
suspend fun KlipRecorder.processClip(
    context: Context,
    input: File,
    output: File,
    profile: ProfileCopy,
    maxHeight: Int,
    progress: ((Any?) -> Any?)?,
    onStart: () -> Unit,
    onPoll: () -> Unit,
    effects: List<Effect>,
    timeoutMs: Long,
) {
    val sink = CompletableDeferred<Unit>()
    val holder = Ref.ObjectRef<Transformer?>()
    try {
        withTimeout(timeoutMs) {
            // The transformer reports on the looper it was built on: the main thread.
            withContext(Dispatchers.Main) {
                VideoExportJob(context, input, output, profile, maxHeight, effects, onStart, sink, holder).export()
            }
            val percent = ProgressHolder()
            while (!sink.isCompleted) {
                onPoll()
                if (progress != null) {
                    val state = withContext(Dispatchers.Main) { holder.element?.getProgress(percent) }
                    if (state == Transformer.PROGRESS_STATE_AVAILABLE) progress(percent.progress)
                }
                delay(500L)
            }
            sink.await()
        }
    } finally {
        if (!sink.isCompleted) {
            withContext(NonCancellable + Dispatchers.Main) { holder.element?.cancel() }
        }
    }
}
