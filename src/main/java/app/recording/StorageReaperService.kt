package app.recording

import android.content.Context

/**
 * Reclaims recording storage when a session ends: [refresh] runs the recording cleaner
 * ([StorageCleaner.cleanStorage]) at the current time, so the quota is kept after the last clip.
 */
object StorageReaperService {
    @JvmStatic
    val current: StorageReaperService get() = this

    fun refresh(context: Context) {
        StorageCleaner.cleanStorage(System.currentTimeMillis())
    }
}
