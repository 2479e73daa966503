package app.sync

import kotlinx.coroutines.yield

/** One pass of the cloud sync with its default settings (no forcing), after letting other work run. */
object Synchronizer {
    suspend fun yieldAndSync(): Int {
        yield()
        return CloudSync.flushNow(false)
    }
}
