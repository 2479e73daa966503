/*
 * Sends the rounded width, height and layout id to KadranBridge as message 10, and skips the send
 * when that combination matches the last one stored.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.math.roundToInt

class SizeReportCoroutine(
    val size: androidx.compose.ui.geometry.Rect?,
    val useDesignCoordinates: Boolean,
    val uiState: DialSettings,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val size = size
        val width = if (size != null) size.width.roundToInt() else 0
        // A null rect reports a size of 0 by 0.
        val height = if (size != null) size.height.roundToInt() else 0
        val layout =
            if (useDesignCoordinates) {
                "tasarim"
            } else {
                uiState.profile.layout.id
            }

        // Only report when size or layout changed since the last successful send.
        val key = "$width,$height,$layout"
        if (key != KadranBridge.sizeKey) {
            val buildInfo = JSONObject().put("w", width).put("h", height).put("y", layout)
            // sizeKey is stored only when sendMessage returns true, so after a failed send the
            // same key is tried again on the next run.
            if (KadranBridge.sendMessage(10, buildInfo)) {
                KadranBridge.sizeKey = key
            }
        }
    }
}
