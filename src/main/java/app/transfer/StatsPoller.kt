package app.transfer

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import livekit.org.webrtc.RTCStatsReport

/**
 * The preview's watchdog thread: every [PlaybackController2.timeoutMs] it reads the bytes the
 * preview track's sender has sent and hands the total to the bytes-sent observer (LambdaDispatcher
 * kind 0: records the new bytes, reports the total to [bytesSent], ends the run with "butce" when
 * [budget] refuses them). It stops when interrupted or when the run is over.
 */
class StatsPoller(
    private val state: PlaybackState2,
    private val controller: PlaybackController2,
    private val player: Handle,
    private val bytesSent: UnaryDispatch,
    private val budget: DataUsageRecorder,
) : Runnable {
    override fun run() {
        val observer = LambdaDispatcher(Ref.LongRef(), bytesSent, budget, controller, state, 0)
        val handle = player as VideoHandle
        try {
            while (!Thread.currentThread().isInterrupted && !state.paused) {
                Thread.sleep(controller.timeoutMs)
                val report = readStats(handle) ?: continue
                var total = 0L
                for (stats in report.statsMap.values) {
                    if (stats.type == "outbound-rtp") {
                        total += (stats.members["bytesSent"] as? Number)?.toLong() ?: 0L
                    }
                }
                observer.invoke(total)
            }
        } catch (_: InterruptedException) {
            // The run ended.
        }
    }

    /** The sender's stats report, or null when none came within the timeout. */
    private fun readStats(handle: VideoHandle): RTCStatsReport? {
        val result = AtomicReference<RTCStatsReport?>()
        val done = CountDownLatch(1)
        handle.connection.getStats(handle.sender) { report ->
            result.set(report)
            done.countDown()
        }
        done.await(controller.timeoutMs, TimeUnit.MILLISECONDS)
        return result.get()
    }
}
