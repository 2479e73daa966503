package app.checks

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.DashcamStorageManager

/**
 * The storage check the settings run while its dialog is shown ([shown] is set by the caller before launching):
 * with the storage permission held a rescan of the recording storage is requested. [state] gets whether it was
 * (false means the caller still has to ask for the permission).
 */
suspend fun runCheck(state: MutableState<Any?>, shown: MutableState<Boolean>, context: Context) {
    state.value = DashcamStorageManager.cleanupRequests(context, "ayar")
}
