package app.recording

import kotlinx.coroutines.flow.first

object WaitForSignalJob {

    suspend fun run() {
        // Suspends until the first cleanup request is emitted. The value itself is discarded.
        DashcamStorageManager.cleanupSignal.first()
    }
}
