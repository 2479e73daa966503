package app.checks

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.DashcamStorageManager

/**
 * The settings' storage check. [shown] is set by the caller before launching and stays true while the check runs;
 * with the storage permission held a rescan of the recording storage is requested, and [state] gets whether it was
 * (false: the caller still has to ask for the permission). [shown] is cleared when the check ends, whatever happened.
 */
suspend fun runCheck(state: MutableState<Any?>, shown: MutableState<Boolean>, context: Context) {
    try {
        state.value = DashcamStorageManager.cleanupRequests(context, "ayar")
    } finally {
        shown.value = false
    }
}
