/*
 * Draws a RenderStep into a TextureView's Surface on a dedicated handler thread, paced by that
 * thread's Choreographer. The surface fields are written by the SurfaceTextureDispatcher listener
 * and read by FrameCallbackDispatcher while it draws, both under surfaceLock. Visibility, surface
 * validity and release combine in isReady, which both scheduleFrame and doFrame check before doing
 * any work. The listener, setVisible and requestRedraw post their work to renderHandler, and
 * release ends the thread.
 */
package render

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.view.Choreographer
import android.view.Surface
import android.view.TextureView
import app.support.FreezeMonitor

internal class CanvasRenderer(
    internal val name: String,
    internal val content: RenderStep,
    internal val clearBackground: Boolean,
) {
    /**
     * The handler thread's looper hosts the Choreographer obtained in init, so frame callbacks run
     * on this thread.
     */
    private val renderThread = HandlerThread("torvetro-$name", Process.THREAD_PRIORITY_DISPLAY)
    internal val renderHandler: Handler
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Guards surface, ownsSurface and surfaceValid between the listener callbacks and drawing on
     * the render thread.
     */
    internal val surfaceLock = Any()

    internal var surface: Surface? = null
    /**
     * True only when this renderer created the Surface, so only then does it release it.
     */
    internal var ownsSurface: Boolean = false
    @Volatile internal var surfaceWidth = 0
    @Volatile internal var surfaceHeight = 0
    @Volatile internal var surfaceValid = false
    @Volatile private var visible = false
    @Volatile private var released = false

    /**
     * Posted once to the main handler, after the first drawn frame that finds the content
     * complete.
     */
    @Volatile var onReady: (() -> Unit)? = null

    /**
     * Invoked directly on the listener's thread when the surface is destroyed.
     */
    @Volatile var onDestroyed: (() -> Unit)? = null

    private var choreographer: Choreographer? = null
    /**
     * Set while a callback is pending and cleared at the start of doFrame, so scheduleFrame does
     * not post twice.
     */
    internal var frameScheduled = false
    /**
     * Forces a draw even when update returns BEKLE; cleared after a successful draw.
     */
    internal var firstFrame = true
    internal var readyNotified = false

    private var errorCount = 0

    /**
     * True when the previous frame was SUREKLI and drawn; load is sampled only between two such
     * frames.
     */
    internal var lastContinuous = false

    internal var lastFrameTime = 0L

    internal var lastReportTime = 0L

    internal var started = false

    internal val frameCallback = FrameCallbackDispatcher(this, 0)

    init {
        renderThread.start()
        renderHandler = Handler(renderThread.looper)
        // Choreographer instances are per thread, so this must run on the render thread; until it
        // does, scheduleFrame returns without scheduling.
        renderHandler.post {
            choreographer = Choreographer.getInstance()
        }
    }

    val textureListener: TextureView.SurfaceTextureListener = SurfaceTextureDispatcher(this, 0)

    fun isReady(): Boolean = visible && surfaceValid && !released

    fun setVisible(value: Boolean) {
        // Repeated values return early, so work is posted only on a change.
        if (visible == value || released) return
        visible = value
        renderHandler.post {
            if (value) {
                if (content is SelfAnimating) {
                    content.applyNow()
                } else {
                    scheduleFrame(0)
                }
            } else {
                content.release()
                stop()
            }
        }
    }

    internal fun stop() {
        if (isReady()) return
        choreographer?.removeFrameCallback(frameCallback)
        frameScheduled = false
        lastContinuous = false
        // Content is released here only if a frame had started since the last stop.
        if (started) {
            started = false
            FreezeMonitor.setFlag(name, false)
            runCatching { content.release() }
        }
    }

    internal fun scheduleFrame(delayMs: Long) {
        val cz = choreographer ?: return
        if (!isReady()) {
            stop()
            return
        }
        // A pending frame absorbs delayed requests, while an immediate one replaces it: with a 200
        // ms frame pending, scheduleFrame(50) returns, but scheduleFrame(0) removes it and posts
        // now.
        if (frameScheduled) {
            if (delayMs > 0) return
            cz.removeFrameCallback(frameCallback)
        }
        frameScheduled = true
        val wakeAt = SystemClock.uptimeMillis() + delayMs
        // doFrame measures how late the frame started against this expected wake time.
        lastFrameTime = wakeAt
        if (delayMs <= 0) {
            cz.postFrameCallback(frameCallback)
        } else {
            cz.postFrameCallbackDelayed(frameCallback, delayMs)
        }
    }

    fun requestRedraw() {
        if (released) return
        renderHandler.post {
            content.applyNow()
            // The next frame is drawn even if the following update returns BEKLE.
            firstFrame = true
            scheduleFrame(0)
        }
    }

    fun release() {
        // Set first so isReady turns false and later setVisible or requestRedraw calls post
        // nothing.
        released = true
        visible = false
        synchronized(surfaceLock) {
            surfaceValid = false
            if (ownsSurface) surface?.release()
            surface = null
            ownsSurface = false
        }
        // quitSafely lets messages already queued before it run before the thread stops.
        renderHandler.post {
            content.release()
            renderThread.quitSafely()
        }
    }

    internal fun logError(stage: String, t: Throwable) {
        // Only the first five errors are logged; the counter keeps growing.
        if (errorCount++ < 5) {
            Log.w("YuzeyCizici", "$name $stage: ${t.javaClass.simpleName}: ${t.message}", t)
        }
    }
}
