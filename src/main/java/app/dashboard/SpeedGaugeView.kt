/*
 * Shows a translucent tile on a SurfaceView that sits above the window, and draws it on a private
 * background thread. When the surface is created, a HandlerThread and its Handler start, the
 * drawn-state fields are reset and a KadranDrawTask is posted. A size change posts TaskRunnable
 * with code 8 through the same handler. Destruction empties the queue, drops both references and
 * stops the thread. The tasks read and write the paints and state fields, partly through the alias
 * properties, so the UI thread and the render thread share them.
 */
package app.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import app.actions.TaskRunnable

class SpeedGaugeView(context: Context?) : SurfaceView(context), SurfaceHolder.Callback {
    @JvmField val backgroundPaint: Paint
    @JvmField val strokePaint: Paint
    @JvmField val titlePaint: Paint
    @JvmField val subtitlePaint: Paint
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; every post goes through
     * renderHandler, so the callbacks below check it for null first.
     */
    @JvmField var renderThread: HandlerThread? = null
    @JvmField var renderHandler: Handler? = null
    @JvmField var pendingText: String? = null
    @JvmField var surfaceReady = false
    @JvmField var frameQueued = false
    @JvmField var visible = false
    @JvmField var lastFrameTime: Long = 0

    // The names the draw task (KadranDrawTask) uses for the paints and state above.
    val speedBackPaint: Paint get() = backgroundPaint
    val speedBorderPaint: Paint get() = strokePaint
    val speedTextPaint: Paint get() = titlePaint
    val speedUnitPaint: Paint get() = subtitlePaint
    val drawHandler: Handler? get() = renderHandler
    /** The text now on the surface (null: nothing drawn). */
    var lastText: String?
        get() = pendingText
        set(value) { pendingText = value }
    /** Whether the surface holds a drawn tile (cleared when a new surface is created). */
    var speedVisible: Boolean
        get() = surfaceReady
        set(value) { surfaceReady = value }
    /** When the tile was last shown (elapsedRealtime). */
    var lastFrameTimeMillis: Long
        get() = lastFrameTime
        set(value) { lastFrameTime = value }

    init {
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint.setColor(Color.argb(215, 6, 8, 12))
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint.setColor(Color.argb(90, 255, 255, 255))
        strokePaint.setStyle(Paint.Style.STROKE)
        titlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        titlePaint.setColor(Color.WHITE)
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
        titlePaint.setTextAlign(Paint.Align.CENTER)
        subtitlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        subtitlePaint.setColor(Color.argb(190, 255, 255, 255))
        subtitlePaint.setTextAlign(Paint.Align.CENTER)
        // Together with the translucent format, keeps the surface above the window so pixels left
        // transparent show the content beneath.
        setZOrderOnTop(true)
        getHolder().setFormat(PixelFormat.TRANSLUCENT)
        getHolder().addCallback(this)
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val thread = HandlerThread("TorvetroKadranHizYedegi")
        thread.start()
        renderThread = thread
        val handler = Handler(thread.getLooper())
        renderHandler = handler
        // A new surface starts blank, so the state is cleared and the first task draws instead of
        // assuming the old text is still shown.
        pendingText = null
        surfaceReady = false
        frameQueued = false
        handler.post(KadranDrawTask(this, holder, handler))
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val handler = renderHandler
        if (handler != null) {
            handler.post(TaskRunnable(this, 8))
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val thread = renderThread
        val handler = renderHandler
        if (handler != null) {
            // Queued tasks are dropped before the thread stops, so none of them runs against the
            // destroyed surface.
            handler.removeCallbacksAndMessages(null)
        }
        renderHandler = null
        renderThread = null
        if (thread != null) {
            thread.quitSafely()
        }
        if (thread != null) {
            // Waits at most 500 ms for the render thread to finish; runCatching swallows an
            // interruption of the wait.
            runCatching { thread.join(500L) }
        }
    }
}
