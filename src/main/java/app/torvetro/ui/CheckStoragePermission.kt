/*
 * Either marks storage access as held or requests WRITE_EXTERNAL_STORAGE through the launcher. The
 * state is set only in the first branch, and it stays unchanged after a request.
 */
package app.torvetro.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.recording.DashcamStorageManager

/** Depolama erisimi zaten varsa durumu isaretler, yoksa yazma iznini ister. */
suspend fun checkStoragePermission(
    context: Context, launcher: ActivityResultLauncher<String>,
    storagePermission: MutableState<Boolean>,
) {
    // A true result from cleanupRequests with the tag "ayar" counts as access already held.
    if (DashcamStorageManager.cleanupRequests(context, "ayar")) {
        storagePermission.value = true
    } else {
        launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
    }
}
