package app.recording

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** The bridge's worker: runs its tasks one at a time, off the main thread, and gives each task's result. */
object BridgeWorker {
    private val lock = Mutex()

    suspend fun <T> runTask(task: suspend () -> T): T = lock.withLock { withContext(Dispatchers.IO) { task() } }
}

/** The worker the sentry bridge's settings updates run on (UpdateRunner). */
val CarBridge.worker: BridgeWorker get() = BridgeWorker
