package app.panel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.input.localize
import app.recording.SourceUtils
import app.recording.StorageCleaner
import app.torvetro.ui.StorageMonitor
import app.torvetro.ui2.ComponentUtils
import components.YanPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableLongState
import android.content.Context

/** The camera positions offered for the composite layout, in the layout's order: front, rear, left, right. */
internal val SourceUtils.PRIORITIES: List<Int> get() = SourceUtils.LAYOUT_ORDER

/** radioOption for the compiled click actions (ShowHistoryAction, a Function0 of Any). */
@Composable
internal fun SeatComponents.radioOption(text: String, selected: Boolean, onClick: () -> Any?) {
    radioOption(text, selected) { onClick() }
}

/** The storage dialog's frame: the side panel with its title, the line under it ([confirmLabel], "kk.alt") and its body. */
@Composable
internal fun ComponentUtils.titledPanel(
    title: String,
    onDismiss: () -> Unit,
    confirmLabel: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    YanPanel(title, onDismiss, confirmLabel, content)
}

/**
 * The storage dialog's space measurement: the bytes used on the recording volume, of them the
 * app's recordings, and the volume's size (StorageMonitor.measure), into the dialog's counters.
 */
internal fun StorageStatsEffect(
    context: Context,
    usedBytes: MutableLongState,
    ownBytes: MutableLongState,
    totalBytes: MutableLongState,
): suspend CoroutineScope.() -> Unit = {
    val usage = StorageMonitor.measure(context)
    usedBytes.longValue = usage.used
    ownBytes.longValue = usage.logs
    totalBytes.longValue = usage.total
}

/**
 * Effects the panels start when they open, by kind. Kind 2 (the storage dialog) has the BYD
 * recorder's folder scanned when it was not scanned yet, so RecorderStatus.state has its sizes;
 * StorageCleaner deletes nothing outside standby.
 */
internal fun PanelEffect(kind: Int): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) { StorageCleaner.cleanStorage(System.currentTimeMillis()) }
}
