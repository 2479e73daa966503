/*
 * Runs an immediate cloud flush, passing true to flushNow.
 */
package app.sync

class CloudFlushTask {
    suspend operator fun invoke() {
        CloudSync.flushNow(true)
    }
}
