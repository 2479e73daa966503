/*
 * Suspends until storage permission is granted and the internal root passes
 * StorageLocator.isSafeRoot, rechecking every 200 ms. It only ever returns true, and it ends early
 * only through coroutine cancellation at delay.
 */
package app.recording

import android.content.Context
import kotlinx.coroutines.delay

class PermissionPoller(private val context: Context) {
    suspend fun poll(): Boolean {
        while (true) {
            val locator = StorageLocator.instance
            // Drop cached roots so every check resolves them again
            StorageLocator.internalRootCache = null
            StorageLocator.externalRootCache = null
            StorageLocator.cachedSelection = null
            if (DashcamStorageManager.hasStoragePermission(context)) {
                 if (StorageLocator.isSafeRoot(locator.getInternalRoot(context), StorageLocator.internalDir(context))) {
                     return true
                 }
            }
            delay(200L)
        }
    }
}
