/*
 * Runs an endless polling loop over a DataSource, callable as a suspend function of a
 * CoroutineScope. Each pass drops readings older than 3 s and idles while no warning is shown.
 * Otherwise it refreshes, hands the next frame time to onFrame and sleeps for a computed delay. It
 * stops only when its coroutine is cancelled at a suspension point.
 */
package app.dashboard

import android.os.SystemClock
import androidx.compose.runtime.withFrameNanos
import app.torvetro.ui.GaugeMath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class PollingLoop2(private val monitor: DataSource) : suspend (CoroutineScope) -> Unit {

    /** DashboardScreens launches the loop as an effect block: `new PollingLoop2(tracker, null)`. */
    constructor(monitor: DataSource, completion: Continuation<*>?) : this(monitor)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        while (true) {
            val nowElapsed = SystemClock.elapsedRealtime()

            // Ölçüm 3 sn'den eskiyse veri yok sayılır.
            if (monitor.distanceReading != null && (nowElapsed - monitor.lastUpdate) > 3000L) {
                monitor.update(null, System.currentTimeMillis(), SystemClock.elapsedRealtime())
            }

            if (!monitor.warningVisible.value) {
                delay(200L)
                continue
            }

            // A failed refresh retries after 50 ms without waiting for a frame.
            if (!monitor.refresh(System.currentTimeMillis(), false)) {
                delay(50L)
                continue
            }

            // withFrameNanos needs a MonotonicFrameClock in the coroutine context, such as a
            // Compose effect provides.
            val inputExtrasNanos = withFrameNanos { frameTimeNanos ->
                monitor.onFrame(frameTimeNanos)
                frameTimeNanos
            }
            val extrasMs = inputExtrasNanos / 1_000_000L
            val nowMs = System.nanoTime() / 1_000_000L

            // Kare zamanına göre bir sonraki bekleme süresi.
            val nextTickDelay = GaugeMath.clampOffset(extrasMs, nowMs, 50L)
            delay(nextTickDelay)
        }
    }
}
