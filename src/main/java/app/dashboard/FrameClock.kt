package app.dashboard

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import render.LoadLevels
import render.LoadStats

class FrameClock(
    val upstream: MonotonicFrameClock
) : MonotonicFrameClock {
    val timeSource: () -> Long = { System.nanoTime() }

    val runningState = MutableStateFlow(false)

    @Volatile
    var frameDurationNanos: Long = 45_000_000L

    /**
     * Starts far in the past so the first target is already due and never waits. It is far enough
     * from Long.MIN_VALUE that subtracting the current time cannot overflow.
     */
    var lastFrameNanos: Long = -2305843009213693952L
    private var upstreamFrameNanos: Long = 0L

    /** Frames counted by the frame callback (DashboardAction branch 0), once per new frame time. */
    var pendingNanos: Long = 0L

    /** The sleep switch's names (StateCollector 4): the frame period and the frames counted so far. */
    var frameIntervalNanos: Long
        get() = frameDurationNanos
        set(value) { frameDurationNanos = value }

    val frameCount: Long get() = pendingNanos

    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        val currentDuration = Ref.LongRef()
        var target: Long = 0

        // Throttle frames to the configured duration, but never faster than the current load level allows.
        while (true) {
            // Suspends while runningState is true and resumes once it turns false.
            if (runningState.value) {
                runningState.first { !it }
            }

            val level = LoadLevels.level
            // Level 0 or below adds no floor. Otherwise the level is clamped to 0..3, and 5 ms is
            // shaved off the period, e.g. a rate of 30 gives 33,333,333 − 5,000,000 = 28,333,333
            // ns.
            val frameInterval = if (level <= 0) 0L else 1000000000L / LoadStats.frameRates[level.coerceIn(0, 3)] - 5000000L

            currentDuration.element = frameDurationNanos.coerceAtLeast(frameInterval)
            target = lastFrameNanos + currentDuration.element

            val waitTime = target - timeSource()
            if (waitTime <= 0L) break

            // Rounds up to whole milliseconds and waits 1 to 100 ms, so running state and load
            // level are re-checked at least every 100 ms.
            delay(((waitTime + 999999) / 1000000).coerceIn(1L, 100L))
        }

        // The frame time handed to onFrame is never earlier than now, and it replaces the upstream
        // time.
        val finalFrameTime = target.coerceAtLeast(timeSource())
        return upstream.withFrameNanos { frameTimeNanos ->
            lastFrameNanos = finalFrameTime
            upstreamFrameNanos = frameTimeNanos
            onFrame(finalFrameTime)
        }
    }
}
