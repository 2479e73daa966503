/*
 * Records this clip's time window, items and options in every storage found for the context,
 * falling back to the default storage alone if listing throws. A failure on one store is logged
 * and the remaining stores are still tried. Unless settings say card only, preserved entries for
 * this clip and camera are then copied from each later store into the first.
 */
package app.recording

import android.content.Context
import app.actions.LayoutMath
import app.support.DiagnosticLog
import app.transfer.TimedValue
import kotlinx.coroutines.CoroutineScope

class ClipSyncJob(
    private val context: Context,
    private val clipId: Long,
    private val startMs: Long,
    private val endMs: Long,
    private val cameraId: String,
    private val label: String,
    private val source: String,
    private val optionA: Int?,
    private val optionB: Int?,
    private val items: List<TimedValue>
) {
    suspend fun run(scope: CoroutineScope) {
        val stores = runCatching { DashcamManager.get().listStorages(context) }
            .getOrDefault(listOf(DashcamManager.get().getDefaultStorage(context)))
        stores.forEach { store ->
            runCatching {
                store.recordWindow(clipId, startMs, endMs, optionA, optionB, cameraId, label, source, items)
            }.onFailure {
                // Only Exception failures are logged; any other Throwable is dropped silently.
                if (it is Exception) {
                    DiagnosticLog.hataKaydet("klipKoruma", it)
                }
            }
        }

        val primary = stores.first()
        if (DashcamManager.get().defaultSettingsFlow.value.isCardOnly) return

        stores.drop(1).forEach { mirror ->
            val camId = cameraId
            val clId = clipId
            runCatching {
                val toCopy = mirror.listEntries()
                    .filter { it.isPreserved && it.reasons.any { r -> r.clipId == clId && r.cameraId == camId.take(16) } }
                // overwrite = false leaves entries already in the first store untouched.
                toCopy.forEach { primary.copyIntoStore(it, overwrite = false) }
            }.onFailure { LayoutMath.logThrowable("olayKopya", it) }
        }
    }
}
