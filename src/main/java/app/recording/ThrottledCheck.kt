package app.recording

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/** Kamera envanterini en çok 500 ms'de bir yeniden okur; denetim geçmezse ya da envanter
 *  değiştiyse "kesildi", başlangıçtan 10 sn sonra "tamam", arada null döner. */
class ThrottledCheck(
    private val lastCheckMs: Ref.LongRef,
    private val changed: Ref.BooleanRef,
    scope: CoroutineScope,
    private val context: Context,
    private val next: () -> String?,
    private val startMs: Long,
    private val expected: ProbeListener,
) : () -> String? {
    override fun invoke(): String? {
        val expected = this.expected
        val nowMs = SystemClock.elapsedRealtime()
        // Reads the inventory at most every 500 ms; calls in between reuse the last result held in
        // the shared refs.
        if (nowMs - lastCheckMs.element >= 500L) {
            lastCheckMs.element = nowMs
            changed.element = runCatching { CameraProbe.cameraInventory(context) != expected }
                .getOrElse { true }        // belirsizde kaydı kes
        }
        // A failed check or a changed inventory cuts at any time, even after 10 s. startMs must
        // come from elapsedRealtime.
        return if (!CameraProbe.canRunCheck(context, next) || changed.element) "kesildi"
        else if (nowMs - startMs >= 10_000L) "tamam" else null
    }
}
