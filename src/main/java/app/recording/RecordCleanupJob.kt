/*
 * Runs the storage cleaner with the current time every 120 seconds in an endless loop; cleaner
 * failures are reported, and a failing report is itself swallowed.
 */
package app.recording

import app.telemetry.RecognitionUploader
import kotlinx.coroutines.delay

internal object RecordCleanupJob {
    suspend fun start() {
        while (true) {
            // Hata etiketli raporlanir; dongu sonlanmaz.
            runCatching { BydStorageCleaner.startStorageCleaner(System.currentTimeMillis()) }.onFailure {
                runCatching {
                    RecognitionUploader.reportError("kayit.bydTemizlik", "kayit", it, null, null, false, 3_600_000L)
                }
            }
            delay(120_000L)
        }
    }

}
