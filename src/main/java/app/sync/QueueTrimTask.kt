/*
 * Trims the cache when queued bytes exceed limitMb (default 100 MB), then publishes status.
 */
package app.sync

class QueueTrimTask {
    suspend operator fun invoke() {
        if (CloudSync.queue.stats().second > CloudSync.p.getInt("limitMb", 100) * 1024L * 1024) {
            CloudSync.trimCache()
        }
        CloudSync.publishStatus(null)
    }
}
