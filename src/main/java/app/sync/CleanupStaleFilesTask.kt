/*
 * Walks a set of file paths, adds HandoverManager counts for names with a given prefix, and
 * appends each missing path to the "cop" string set in prefs, then posts one telemetry event with
 * the path count and the total.
 */
package app.sync

import android.content.SharedPreferences
import app.telemetry.RecognitionUploader
import java.io.File

class CleanupStaleFilesTask(
    private val files: Set<String>,
    private val prefs: SharedPreferences,
) {
    suspend fun run() {
        var silinen = 0
        for (yol in files) {
            val dosya = File(yol)
            if (dosya.name.startsWith(".torvetro-devir-")) {
                // A failure inside countDeletedFiles adds 0 instead of ending the loop.
                silinen += runCatching { HandoverManager.countDeletedFiles(dosya) }.getOrDefault(0)
            }
            if (!dosya.exists()) {
                // Paths that no longer exist are recorded in the "cop" set
                synchronized(HandoverManager) {
                    // The read, add and write run under the HandoverManager lock so writers
                    // sharing that lock cannot drop each other's entries.
                    prefs.edit()
                        .putStringSet("cop", (prefs.getStringSet("cop", emptySet()) ?: emptySet()) + yol)
                        .commit()
                }
            }
        }
        runCatching {
            RecognitionUploader.postEvent("devir.temizlik", "hesap", "tamam", hash = "kayitlarSilindi", zarfMesaj = "kok=${files.size} oge=$silinen")
        }
    }
}
