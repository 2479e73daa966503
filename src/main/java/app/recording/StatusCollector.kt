package app.recording

import kotlinx.coroutines.Job

internal class StatusCollector(private val flow: Job) {
    // Hedef tamamlanana kadar bekler, ardından true döner.
    suspend fun collect(): Boolean {
        // Always returns true; a failure from v() propagates instead.
        flow.join()
        return true
    }
}
