/*
 * Collects per-frame timing from the window's frame-metrics callbacks, with behavior chosen by
 * kind. Kind 0 updates the shared counters in KadranFrameMonitor. It records the first frame and
 * first draw times once, then sends a startup message followed by a summary every five seconds
 * through KadranBridge. Any other kind classifies each frame's jank into FreezeMonitor counters
 * and tallies frames that fall inside a pending touch window. Once a second it checks those
 * tallies and may post an event and dump threads. Both paths keep their state in shared objects
 * and reset it after each reporting window.
 */
package app.dashboard

import android.os.SystemClock
import android.view.FrameMetrics
import android.view.Window
import app.dashboard.KadranFrameMonitor.cacheHit
import app.dashboard.KadranFrameMonitor.contentDrawn
import app.dashboard.KadranFrameMonitor.firstDraw as firstDrawMs
import app.dashboard.KadranFrameMonitor.firstFrame as firstFrameMs
import app.dashboard.KadranFrameMonitor.frameCount
import app.dashboard.KadranFrameMonitor.lastFrame as lastFrameAt
import app.dashboard.KadranFrameMonitor.lateFrames
import app.dashboard.KadranFrameMonitor.reportedAt as watchdogSince
import app.dashboard.KadranFrameMonitor.reportingEnabled
import app.dashboard.KadranFrameMonitor.requestMs
import app.dashboard.KadranFrameMonitor.route
import app.dashboard.KadranFrameMonitor.slowFrames
import app.dashboard.KadranFrameMonitor.stageNanos
import app.dashboard.KadranFrameMonitor.stallReported as watchdogFired
import app.dashboard.KadranFrameMonitor.startedAt
import app.dashboard.KadranFrameMonitor.totalFrameNanos
import app.dashboard.KadranFrameMonitor.windowStartedAt
import app.dashboard.KadranFrameMonitor.worstFrameNanos
import app.monitor.FrameSampler
import app.support.FreezeMonitor
import app.telemetry.RecognitionUploader
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject

class FrameMetricsListener(
    private val kind: Int
) : Window.OnFrameMetricsAvailableListener {

    override fun onFrameMetricsAvailable(window: Window?, metrics: FrameMetrics, dropCountSinceLastInvocation: Int) {
        when (kind) {
            0 -> {
                // The metric read here is the value the code treats as the frame's total time in
                // nanoseconds.
                val totalNanos = metrics.getMetric(8)
                val now = SystemClock.elapsedRealtime()
                lastFrameAt = now
                // Any frame arriving clears the stall watchdog state.
                watchdogSince = 0L
                watchdogFired = false
                // A negative value means the first frame has not been recorded yet, so this block
                // runs only once per start.
                if (firstFrameMs < 0L) {
                    firstFrameMs = now - startedAt
                    val firstFrame = firstFrameMs
                    if (reportingEnabled && firstFrame >= 0L) {
                        val event = JSONObject().put("kare", 0).put("ilkKareMs", firstFrame)
                            .put("ilkCizimMs", firstDrawMs).put("yol", route)
                        KadranBridge.sendMessage(3, event)
                    }
                }
                // The first draw is recorded on the first frame after contentDrawn becomes true.
                if (firstDrawMs < 0L && contentDrawn) {
                    firstDrawMs = now - startedAt
                }
                frameCount++
                totalFrameNanos += totalNanos
                if (totalNanos > worstFrameNanos) {
                    worstFrameNanos = totalNanos
                }
                // 34 ms is about two frames at 60 Hz.
                if (totalNanos > 34_000_000L) {
                    lateFrames++
                }
                if (totalNanos > 100_000_000L) {
                    slowFrames++
                }
                val stages = stageNanos
                // The first three metrics are summed into stage 0, and each later metric through 7
                // gets its own slot, giving six stages in total.
                stages[0] += metrics.getMetric(0) + metrics.getMetric(1) + metrics.getMetric(2)
                stages[1] += metrics.getMetric(3)
                stages[2] += metrics.getMetric(4)
                stages[3] += metrics.getMetric(5)
                stages[4] += metrics.getMetric(6)
                stages[5] += metrics.getMetric(7)
                // frameCount is at least 1 here because it was incremented above. Example: 300
                // frames totaling 4.5e9 ns give an average of 15 ms.
                if (now - windowStartedAt >= 5000L) {
                    runCatching { FrameSampler.sample() }
                    val stageAverages = JSONArray()
                    for (index in 0 until 6) {
                        stageAverages.put(stages[index] / 1e6 / frameCount)
                    }
                    val packageReadyAt = KadranFrameMonitor.packageReadyAt
                    // -1 means the package-ready time has not been set.
                    val packageMs = if (packageReadyAt > 0L) max(0L, packageReadyAt - startedAt) else -1L
                    val summary = JSONObject().put("kare", frameCount)
                        .put("ortMs", totalFrameNanos / 1e6 / frameCount).put("enKotuMs", worstFrameNanos / 1e6)
                        .put("geciken", lateFrames).put("yavas", slowFrames).put("ilkKareMs", firstFrameMs)
                        .put("ilkCizimMs", firstDrawMs).put("sureMs", now - windowStartedAt)
                        .put("asama", stageAverages).put("paketMs", packageMs).put("istekMs", requestMs)
                        .put("onbellek", cacheHit).put("yol", route)
                    KadranBridge.sendMessage(3, summary)
                    // Every window counter is cleared after sending, so each summary covers only
                    // its own five-second window.
                    frameCount = 0
                    totalFrameNanos = 0L
                    worstFrameNanos = 0L
                    lateFrames = 0
                    slowFrames = 0
                    windowStartedAt = now
                    stages.fill(0L)
                }
            }
            else -> {
                // Integer division truncates, so a frame of 34.9 ms becomes 34 and counts as level
                // 0.
                val durationMillis = metrics.getMetric(8) / 1_000_000L
                val jankLevel = when {
                    durationMillis > 700L -> 3
                    durationMillis > 100L -> 2
                    durationMillis > 34L -> 1
                    else -> 0
                }
                // This counter grows on every frame, whether or not it janked.
                FreezeMonitor.uiFrameJank.incrementAndGet()
                // The levels are cumulative: a level 3 frame also increments the slow and
                // very-slow counters.
                when (jankLevel) {
                    1 -> FreezeMonitor.uiSlow.incrementAndGet()
                    2 -> {
                        FreezeMonitor.uiSlow.incrementAndGet()
                        FreezeMonitor.uiVerySlow.incrementAndGet()
                    }
                    3 -> {
                        FreezeMonitor.uiSlow.incrementAndGet()
                        FreezeMonitor.uiVerySlow.incrementAndGet()
                        FreezeMonitor.uiFrozen.incrementAndGet()
                    }
                }

                val intendedVsync = metrics.getMetric(10)
                val startedAt = FreezeMonitor.pendingStartAt
                // A frame counts toward the touch response when its intended vsync falls within
                // the pending window. A start of 0 means no touch is pending.
                val inTouchResponse = startedAt > 0L && intendedVsync >= startedAt && intendedVsync <= FreezeMonitor.pendingEndAt
                if (inTouchResponse) {
                    FreezeMonitor.uiTouch.incrementAndGet()
                    if (jankLevel > 0) FreezeMonitor.uiTouchSlow.incrementAndGet()
                }

                // Stage times are kept only for janky frames and fold into five buckets, with
                // metrics 6 and 7 combined.
                val stageMillis = if (jankLevel <= 0) {
                    null
                } else {
                    longArrayOf(
                        (metrics.getMetric(0) + metrics.getMetric(1) + metrics.getMetric(2)) / 1_000_000L,
                        metrics.getMetric(3) / 1_000_000L,
                        metrics.getMetric(4) / 1_000_000L,
                        metrics.getMetric(5) / 1_000_000L,
                        (metrics.getMetric(6) + metrics.getMetric(7)) / 1_000_000L,
                    )
                }
                stageMillis?.forEachIndexed { index, value ->
                    FreezeMonitor.extraCounters[index].addAndGet(value)
                }

                val now = SystemClock.elapsedRealtime()
                // The check runs at most once per second and uses the counts from the second that
                // just ended, before this frame is added.
                if (now - FreezeMonitor.lastChecked >= 1000L) {
                    val minFps = FreezeMonitor.minFps
                    val maxFps = FreezeMonitor.maxFps
                    val maxFrames = FreezeMonitor.maxFrames
                    // The first three fields are used here as counts: all frames, janky frames and
                    // touch frames. Example: 10 frames, 5 janky and 3 in touch pass the test.
                    // Because maxFps × 2 ≥ minFps ≥ 8, maxFps is at least 4, so the division below
                    // is never by zero.
                    if (minFps >= 8 && maxFrames >= 3 && maxFps * 2 >= minFps && FreezeMonitor.tryAcquireReport(now)) {
                        RecognitionUploader.postEvent("akicilik.anlik", "uygulama", "uyari", hash = "dokunus", zarfMesaj = "k=$minFps y=$maxFps dk=$maxFrames a=${FreezeMonitor.spareCounters.joinToString("/") { (it / maxFps).toString() }} etkin=${FreezeMonitor.activeStatesText()} arac=${FreezeMonitor.describeVehicle()}")
                        // When no stuck threads were recorded, the single name shown is dumped
                        // instead.
                        FreezeMonitor.dumpThreads("dokunus", FreezeMonitor.lastStuckThreads.ifEmpty { listOf("DefaultDispatch") })
                    }
                    FreezeMonitor.lastChecked = now
                    FreezeMonitor.minFps = 0
                    FreezeMonitor.maxFps = 0
                    FreezeMonitor.maxFrames = 0
                    FreezeMonitor.spareCounters.fill(0L)
                }

                // These increments come after the reset, so the current frame starts the new
                // one-second count.
                FreezeMonitor.minFps++
                if (inTouchResponse) FreezeMonitor.maxFrames++
                stageMillis?.let { (FreezeMonitor.maxFps++); it.forEachIndexed { i, v -> FreezeMonitor.spareCounters[i] += v } }
            }
        }
    }
}
