package app.dashboard

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.view.Choreographer
import android.view.ViewTreeObserver
import android.view.Window
import app.torvetro.arac.kadran.KadranHizmeti

/**
 * Watches the dial window while it is shown: the first draw, the last draw and the last frame,
 * checked once a second by [FreezeWatchdog] on its own thread. Also stops the dial service and
 * reads the stored dial settings.
 */
object KadranFrameMonitor {
    @JvmField @Volatile var monitoring = false
    @JvmField @Volatile var generation = 0
    @JvmField @Volatile var reportedAt = 0L
    @JvmField @Volatile var firstDraw = -1L
    @JvmField @Volatile var lastDraw = 0L
    @JvmField @Volatile var firstFrame = -1L
    @JvmField @Volatile var lastFrame = 0L
    @JvmField @Volatile var stalled = false
    @JvmField @Volatile var stallReported = false
    @JvmField @Volatile var route: String = ""

    // Frame statistics of the dial window (FrameMetricsListener kind 0): times are measured from
    // startedAt, and a summary goes to the bridge every five seconds while reportingEnabled.
    @JvmField @Volatile var startedAt = 0L
    @JvmField @Volatile var reportingEnabled = false
    @JvmField @Volatile var contentDrawn = false
    @JvmField @Volatile var requestMs = -1L
    @JvmField @Volatile var cacheHit = false
    @JvmField @Volatile var packageReadyAt = 0L
    @JvmField var frameCount = 0
    @JvmField var totalFrameNanos = 0L
    @JvmField var worstFrameNanos = 0L
    @JvmField var lateFrames = 0
    @JvmField var slowFrames = 0
    @JvmField var windowStartedAt = 0L
    @JvmField val stageNanos = LongArray(6)

    // The names the speed backup tile (KadranDrawTask) reads: watching, window shown, last draw,
    // first draw (-1 while the dial has not drawn) and the time watching started.
    val enabled: Boolean get() = monitoring
    val kadranVisible: Boolean get() = observedWindow != null
    val lastUpdateMillis: Long get() = lastDraw
    val silentSinceMillis: Long get() = firstDraw
    val firstDrawMillis: Long get() = startedAt

    private var watchdogThread: HandlerThread? = null
    private var drawListener: ViewTreeObserver.OnDrawListener? = null
    private var firstDrawListener: ViewTreeObserver.OnDrawListener? = null
    private var observedWindow: Window? = null

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (!monitoring) return
            val now = SystemClock.elapsedRealtime()
            if (firstFrame < 0) firstFrame = now
            lastFrame = now
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    /** Starts watching [window] on the main thread; [checkStall] also reports frozen drawing. */
    @JvmStatic
    fun start(context: Context, window: Window, checkStall: Boolean, route: String, generation: Int) {
        stop()
        val now = SystemClock.elapsedRealtime()
        this.route = route
        this.generation = generation
        startedAt = now
        windowStartedAt = now
        reportingEnabled = checkStall
        reportedAt = 0L
        firstDraw = -1L
        lastDraw = now
        firstFrame = -1L
        lastFrame = now
        stalled = false
        stallReported = false
        monitoring = true
        val onDraw = ViewTreeObserver.OnDrawListener {
            val time = SystemClock.elapsedRealtime()
            if (firstDraw < 0) firstDraw = time
            lastDraw = time
        }
        val onFirstDraw = FirstDrawListener()
        window.decorView.viewTreeObserver.addOnDrawListener(onDraw)
        window.decorView.viewTreeObserver.addOnDrawListener(onFirstDraw)
        drawListener = onDraw
        firstDrawListener = onFirstDraw
        observedWindow = window
        Choreographer.getInstance().postFrameCallback(frameCallback)
        val thread = HandlerThread("KadranGozcu").apply { start() }
        watchdogThread = thread
        val handler = Handler(thread.looper)
        handler.postDelayed(FreezeWatchdog(checkStall, handler), 1000L)
    }

    @JvmStatic
    fun stop() {
        monitoring = false
        Choreographer.getInstance().removeFrameCallback(frameCallback)
        observedWindow?.decorView?.viewTreeObserver?.let { observer ->
            drawListener?.let { if (observer.isAlive) observer.removeOnDrawListener(it) }
            firstDrawListener?.let { if (observer.isAlive) observer.removeOnDrawListener(it) }
        }
        drawListener = null
        firstDrawListener = null
        observedWindow = null
        watchdogThread?.quitSafely()
        watchdogThread = null
    }

    /** The top of a stack as "Class.method:line" entries, at most 12, app frames marked. */
    @JvmStatic
    fun collectStackSummary(elements: Array<StackTraceElement>): String =
        elements.take(12).joinToString(" < ") { e ->
            val name = e.className.substringAfterLast('.')
            (if (e.className.startsWith("app.")) "*" else "") + name + "." + e.methodName + ":" + e.lineNumber
        }

    /** Splits [text] into lines of at most 180 characters, at most 6 lines. */
    @JvmStatic
    fun wrapLines(text: String): List<String> = text.chunked(180).take(6)

    /** Stops the dial's foreground service when it runs, or marks it to stop on its next start. */
    @JvmStatic
    fun stopDashboardService() {
        val state = KadranHizmeti.state
        val service = state.service
        if (service != null) {
            state.service = null
            service.stopForeground(true)
            service.stopSelf()
        } else {
            state.pending = true
        }
    }

    /**
     * Reads settings written by [DialSettings.serialize]:
     * `design|source|gauges|projection|camera[|community[|application]]`. Null when the text does
     * not have that shape.
     */
    @JvmStatic
    fun parseStatus(text: String): DialSettings? {
        val parts = text.split('|')
        if (parts.size < 5) return null
        val design = KadranController.findSourceOrDefault(parts[0])
        val source = KadranController.findConnectionByKey(parts[1]) ?: return null
        val gauges = parts[2].split(',').mapNotNull { key -> DashboardItem.entries.firstOrNull { it.key == key } }.toSet()
        val p = parts[3].split(',')
        if (p.size < 11) return null
        val inDesign = p[0].startsWith("tasarim:")
        val defaults = ProjectionSettings()
        val projection = ProjectionSettings(
            layout = KadranController.findLayoutTypeByKey(p[0].removePrefix("tasarim:")) ?: defaults.layout,
            left = p[1].toFloatOrNull() ?: defaults.left,
            top = p[2].toFloatOrNull() ?: defaults.top,
            right = p[3].toFloatOrNull() ?: defaults.right,
            bottom = p[4].toFloatOrNull() ?: defaults.bottom,
            near = p[5].toFloatOrNull() ?: defaults.near,
            shiftX = p[6].toFloatOrNull() ?: defaults.shiftX,
            shiftY = p[7].toFloatOrNull() ?: defaults.shiftY,
            fill = p[8] == "1",
            autoFit = p[9] == "1",
            position = KadranController.findScreenPlacementByKey(p[10]) ?: defaults.position,
            inDesignMode = inDesign,
        )
        val c = parts[4].split(',')
        if (c.size < 6) return null
        val cameraDefaults = CameraDialSettings()
        val camera = CameraDialSettings(
            layout = KadranController.findPanoramaModeByKey(c[0]) ?: cameraDefaults.layout,
            rules = c[1].split('+').mapNotNull { key -> DisplayRule.entries.firstOrNull { it.key == key } }.toSet(),
            nearDistance = c[2].toFloatOrNull() ?: cameraDefaults.nearDistance,
            horizon = c[3].toFloatOrNull() ?: cameraDefaults.horizon,
            correction = c[4].toFloatOrNull() ?: cameraDefaults.correction,
            mirror = c[5] == "1",
            slowKmh = c.getOrNull(6)?.toIntOrNull() ?: cameraDefaults.slowKmh,
        )
        return DialSettings(
            design, source, gauges, projection, camera,
            parts.getOrNull(5)?.ifEmpty { null }, parts.getOrNull(6)?.ifEmpty { null },
        )
    }
}
