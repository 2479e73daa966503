/*
 * Runs as a Choreographer frame callback: with mode 0 it performs one frame of a CanvasRenderer on
 * its render thread, and with any other mode it just runs a Runnable. A renderer frame checks
 * readiness, updates the content, draws under surfaceLock, may notify readiness, samples load and
 * schedules the next frame. The StepOutcome from update decides both whether to draw and how the
 * next frame is timed.
 */
package render

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.Choreographer
import app.support.FreezeMonitor
import app.torvetro.ui.GaugeMath

/** Frame callback: mode 0 drives a [CanvasRenderer], any other mode runs a [Runnable]. */
internal class FrameCallbackDispatcher(
    private val target: Any,
    private val mode: Int,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        when (mode) {
            0 -> {
                val renderer = target as CanvasRenderer
                // Cleared first so the scheduleFrame call at the end posts a fresh callback
                // instead of returning early.
                renderer.frameScheduled = false
                if (!renderer.isReady()) {
                    renderer.stop()
                    return
                }
                // The flag is raised on the first frame after a start and lowered again by stop.
                if (!renderer.started) {
                    renderer.started = true
                    FreezeMonitor.setFlag(renderer.name, true)
                }
                val updateStartMs = SystemClock.uptimeMillis()
                val outcome = try {
                    renderer.content.update(frameTimeNanos)
                } catch (t: Throwable) {
                    renderer.logError("ilerlet", t)
                    StepOutcome.BEKLE
                }
                val drawn = if (outcome != StepOutcome.BEKLE || renderer.firstFrame) {
                    run draw@{
                        // The lock is held through locking and posting the canvas, so the listener
                        // cannot release the surface mid-draw.
                        synchronized(renderer.surfaceLock) {
                            val s = renderer.surface ?: return@draw false
                            // surfaceValid is false after a zero size or destruction, even if the
                            // Surface object itself still reports valid.
                            if (!renderer.surfaceValid || !s.isValid) return@draw false
                            val width = renderer.surfaceWidth
                            val height = renderer.surfaceHeight
                            val canvas = try {
                                s.lockHardwareCanvas()
                            } catch (t: Throwable) {
                                renderer.logError("lock", t)
                                return@draw false
                            }
                            try {
                                // Clearing to transparent lets content behind show through;
                                // otherwise SRC overwrites every pixel with opaque black.
                                if (renderer.clearBackground) {
                                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                } else {
                                    canvas.drawColor(Color.BLACK, PorterDuff.Mode.SRC)
                                }
                                renderer.content.render(canvas, width, height)
                            } catch (t: Throwable) {
                                renderer.logError("ciz", t)
                            } finally {
                                // The canvas is always posted; a failed post counts as not drawn.
                                try {
                                    s.unlockCanvasAndPost(canvas)
                                } catch (t: Throwable) {
                                    renderer.logError("post", t)
                                    return@draw false
                                }
                            }
                        }
                        // Reached only after a successful post; if the content is not yet
                        // complete, the check repeats on later drawn frames.
                        if (!renderer.readyNotified && renderer.content.isComplete()) {
                            renderer.readyNotified = true
                            renderer.onReady?.let { renderer.mainHandler.post(it) }
                        }
                        true
                    }
                } else {
                    false
                }
                if (drawn) renderer.firstFrame = false
                val frameEndMs = SystemClock.uptimeMillis()
                val continuous = outcome == StepOutcome.SUREKLI
                val budgetMs = LoadLevels.budget(renderer.content.loadLevel())
                // Load is sampled only when this frame and the previous one were both continuous
                // and drawn.
                if (continuous && renderer.lastContinuous && drawn) {
                    val intervalMs = updateStartMs - renderer.lastFrameTime
                    // Example: expected wake at 1000 ms and update starting at 1030 ms gives an
                    // interval of 30 ms, over 25, so the frame counts as missed; an update plus
                    // draw longer than the budget also counts.
                    val missed = intervalMs > 25L || frameEndMs - updateStartMs > budgetMs
                    LoadLevels.record(frameTimeNanos / 1_000_000, LoadGroup.CIZICI, missed)
                    // Reports go out at most once per 250 ms and run on the LoadLevels handler.
                    if (frameEndMs - renderer.lastReportTime >= 250L) {
                        renderer.lastReportTime = frameEndMs
                        val now = SystemClock.uptimeMillis()
                        LoadLevels.handler.post { LoadLevels.report(now) }
                    }
                }
                renderer.lastContinuous = continuous && drawn
                if (continuous) {
                    renderer.scheduleFrame(
                        GaugeMath.clampOffset(
                            frameTimeNanos / 1_000_000,
                            System.nanoTime() / 1_000_000,
                            budgetMs,
                        ),
                    )
                } else {
                    // A requested delay of 0 becomes 1 ms and 1000 becomes 250 ms, so
                    // non-continuous content still wakes at least every 250 ms.
                    renderer.scheduleFrame(
                        renderer.content.nextDelay().coerceIn(1L, 250L),
                    )
                }
            }

            else -> (target as Runnable).run()
        }
    }
}
