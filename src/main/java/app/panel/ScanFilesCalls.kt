package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.ConfigHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The store scan of [ScanFilesCoroutine] for callers that keep the three figures in Float states
 * (PeriodicRefresh): the store's total size, the summed video size of the preserved parts and the
 * store's latest timestamp. A failing store or file access leaves the states not yet set as they
 * were, as the scan does.
 */
fun ScanFilesCoroutine(
    context: Context,
    totalSizeState: MutableState<Float>,
    preservedSizeState: MutableState<Float>,
    latestState: MutableState<Float>,
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        val store = ConfigHolder.itemStore(context)
        val files = store.allFiles()
        totalSizeState.value = store.totalSize().toFloat()
        preservedSizeState.value = files.filter { it.preserved }.sumOf { it.video.length() }.toFloat()
        latestState.value = store.latestTimestamp().toFloat()
    }
}
