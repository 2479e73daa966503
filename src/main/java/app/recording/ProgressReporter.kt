/*
 * Runs a polling loop that calls a tick callback and, when a progress listener is given, reports
 * percent values until the Deferred finishes. Completion is checked before each tick, so it is
 * noticed up to 250 ms late.
 */
package app.recording

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.media3.transformer.ProgressHolder

class ProgressReporter(
    private val done: Deferred<*>,
    private val onTick: () -> Unit,
    private val onProgress: ((Int) -> Unit)?,
    private val source: Ref.ObjectRef<*>,
    private val progressHolder: ProgressHolder,
) {
    // Polls every 250 ms until the job completes; progress is read on the main thread
    suspend fun run() {
        while (true) {
            if (done.isCompleted) {
                // await rethrows the job's failure or cancellation, so a failed job ends run()
                // with that exception instead of returning normally.
                done.await()
                return
            }
            onTick()
            if (onProgress != null) {
                val percent = withContext(Dispatchers.Main) { readProgress(source, progressHolder) }
                // Values outside 0 to 100 are not passed on.
                if (percent >= 0 && percent < 101) {
                    onProgress.invoke(percent)
                }
            }
            delay(250L)
        }
    }
}
