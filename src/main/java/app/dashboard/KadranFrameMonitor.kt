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
import org.json.JSONObject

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
     * Reads a packet written by [DialPacket.toJson] (the service's state as merged on the dial
     * side). Keys toJson leaves out read back as null / their defaults; null when a key toJson
     * always writes is missing or the settings text does not parse.
     */
    @JvmStatic
    fun parseMessage(m: JSONObject): DialPacket? = runCatching {
        fun JSONObject.float(k: String): Float? = if (has(k)) getDouble(k).toFloat() else null
        fun JSONObject.double(k: String): Double? = if (has(k)) getDouble(k) else null
        fun JSONObject.int(k: String): Int? = if (has(k)) getInt(k) else null
        fun JSONObject.long(k: String): Long? = if (has(k)) getLong(k) else null
        fun JSONObject.string(k: String): String? = if (has(k)) getString(k) else null
        fun JSONObject.bool(k: String): Boolean? = if (has(k)) getBoolean(k) else null
        val v = m.getJSONObject("v")
        val e = v.optJSONObject("e")
        val extra = if (e == null) KadranEkVerisi() else KadranEkVerisi(
            yakit = e.float("y"), yakitMenzilKm = e.int("ym"), elektrikMenzilKm = e.int("em"),
            enerjiModu = e.string("en"), kalanKwh = e.float("kw"), bataryaC = e.float("bc"),
            gaz = e.float("gz"), sarjda = e.bool("sr"), sarjGucuKw = e.float("sg"),
            sarjKalanDk = e.int("sd"), devir = e.float("dv"), medyaKonumMs = e.long("mk"),
            medyaZamanMs = e.long("mz"), medyaSureMs = e.long("ms"), medyaCaliyor = e.bool("mc"),
            bataryaSagligi = e.float("bs"),
            sinyaller = e.optJSONObject("sn")?.let { sn ->
                sn.keys().asSequence().associateWith { sn.getDouble(it) }
            } ?: emptyMap(),
        )
        val data = GaugeData(
            speed = v.float("hz"), powerKw = v.float("gc"), gear = v.string("vt"),
            stateOfCharge = v.float("sc"), preciseSoc = v.float("sh"), rangeKm = v.int("mn"),
            leftSignal = v.getBoolean("sl"), rightSignal = v.getBoolean("sg"), brake = v.getBoolean("fr"),
            outsideTemp = v.double("ds"), navTitle = v.string("nb"), navSubtitle = v.string("na"),
            navDirection = v.string("ny")?.let { n -> TurnDirection.entries.firstOrNull { it.name == n } },
            music = v.string("mz"), artist = v.string("sn"), musicSource = v.string("mq"),
            driveMode = v.int("md"), consumption = v.double("tk"), totalKm = v.double("tp"),
            model = v.getString("ml"), speedLimit = v.int("hs"), ready = v.bool("hr"), extra = extra,
        )
        val settings = parseStatus(m.getString("a")) ?: return null
        val parts = m.getJSONArray("p").let { p -> (0 until p.length()).mapTo(LinkedHashSet()) { p.getString(it) } }
        val route = GaugeSettings(
            dialStyle = StringCallback.entries.firstOrNull { it.key == m.getString("yt") } ?: StringCallback.UFUK,
            showAir = m.getBoolean("yh"), modeEnabled = m.getBoolean("ym"), showRing = m.getBoolean("yc"),
            showTop = m.getBoolean("ytp"), largeDial = m.getBoolean("ybk"),
        )
        val weather = m.string("yoh")?.let { c -> WeatherCondition.entries.firstOrNull { it.code == c } }
        val mode = m.int("yom")?.let { c -> DriveMode.entries.firstOrNull { it.code == c } }
        val edge = m.optJSONArray("kn")?.let { k ->
            EdgeInsets(k.getDouble(0).toFloat(), k.getDouble(1).toFloat(), k.getDouble(2).toFloat(), k.getDouble(3).toFloat())
        } ?: EdgeInsets()
        DialPacket(
            data = data, settings = settings, daytime = m.getBoolean("g"), stripHidden = m.getBoolean("s"),
            parts = parts, connected = m.getBoolean("b"), mode = m.getString("k"), packet = m.string("pk"),
            license = m.getBoolean("l"), language = m.string("d"), unit = m.string("bi"), route = route,
            preview = if (weather != null && mode != null) RoadCondition(weather, mode) else null,
            previewRemainingMs = m.getLong("yok"), weatherCode = m.int("h"), bodyColor = m.string("gr"),
            projection = m.getString("pj"), camera = m.getString("km"), app = m.getString("ug"),
            appChannel = m.getInt("uk"), environment = m.optJSONObject("cv")?.let { CevreParser.parseEnvironment(it) },
            time = m.optLong("z"), sleep = m.getBoolean("u"), selectionOutside = m.getBoolean("sd"),
            communityVersion = m.getInt("ts"), edge = edge,
        )
    }.getOrNull()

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
