/*
 * A three-argument function object whose behavior is picked by kind, with payload holding what
 * that branch needs. The branches cover fixed-size layout of a Rect, a buffer-flush telemetry
 * event, a diagnostic event, fixed-width layout from a CompositeSpec, forwarding a Throwable to a
 * callback, and releasing a Semaphore. Callers must pass arguments of the types each branch casts
 * to, or a ClassCastException is thrown.
 */
package app.dashboard

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import app.kayit.RecordingHelper
import app.recording.SlidingGopBuffer
import app.telemetry.RecognitionUploader
import app.transfer.SwitchLambda
import app.torvetro.arac.gosterge.CompositeSpec
import app.torvetro.ui.PlaceLayoutAction
import kotlinx.coroutines.sync.Semaphore
import app.dashboard.layoutcalls.layout
import app.recording.gopCount

internal class DeferredAction(
    private val payload: Any,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The helper argument is not stored; only the buffer is kept, with kind 1.
     */
    constructor(helper: RecordingHelper, buffer: SlidingGopBuffer) : this(buffer, 1)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val rect = payload as Rect
                // Rect sizes are truncated to whole pixels, so a 99.7-wide rect measures the child
                // at 99 while the layout itself reports zero size.
                val width = rect.width.toInt()
                val height = rect.height.toInt()
                val placeable = measurable.measure(Constraints.fixed(width, height))
                return scope.layout(0, 0, emptyMap(), SwitchLambda(placeable, 10, rect))
            }
            1 -> {
                val buffer = payload as SlidingGopBuffer
                val durationUs = first as Long
                val bytes = second as Long
                val samples = third as Int
                runCatching {
                    // durationUs / 100000 / 10.0 gives seconds to one decimal, so 2345678 becomes
                    // 23 and then 2.3. Bytes are shown in whole KiB, and any failure while posting
                    // is swallowed.
                    RecognitionUploader.postEvent("kayit.onTampon", "kayit", "bilgi", hash = "bosaltildi", zarfMesaj = "sn=" + durationUs / 100000 / 10.0 + " kb=" + bytes / 1024 + " ornek=" + samples +
                            " gop=" + buffer.gopCount)
                }
                return Unit
            }
            2 -> {
                val neden = first as String
                val sonuc = second as String
                val ek = third as String?
                (payload as RecognitionUploader).postEvent("tani.cekme", "tani", sonuc, hash = neden, zarfMesaj = ek)
                return Unit
            }
            3 -> {
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                val spec = payload as CompositeSpec
                // Width comes from the spec and height from the parent's maximum, so this branch
                // needs bounded height constraints.
                val placeable = measurable.measure(Constraints.fixed(spec.width, constraints.maxHeight))
                return scope.layout(spec.width, constraints.maxHeight, emptyMap(), PlaceLayoutAction(placeable, 0))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as (Throwable) -> Unit)(first as Throwable)
                return Unit
            }
            else -> {
                (payload as Semaphore).release()
                return Unit
            }
        }
    }
}
