package app.torvetro.ui

import android.content.Context
import app.recording.StorageLocator

/** Clears the app's folder on the memory card (the "kk.kartTemizle" action). */
object KartTemizleyici {
    /**
     * Deletes everything under the card's app root (as [StorageMonitor.clearCard]); the number of
     * files removed and their bytes, or null when no card is mounted. Blocking: call off the main thread.
     */
    fun cleanupYoldaKart(context: Context): Pair<Int, Long>? {
        val root = StorageLocator.findCardRoot(context) ?: return null
        var count = 0
        var bytes = 0L
        root.listFiles()?.forEach { child ->
            // Children go before their folder, so each folder is empty when its turn comes.
            child.walkBottomUp().forEach { file ->
                val isFile = file.isFile
                val size = if (isFile) file.length() else 0L
                if (file.delete() && isFile) {
                    count++
                    bytes += size
                }
            }
        }
        return count to bytes
    }
}
