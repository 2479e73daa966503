package app.dashboard

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.view.Choreographer
import android.view.ViewTreeObserver
import android.view.Window
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.rememberTextMeasurer
import app.input.localize
import app.torvetro.arac.kadran.KadranHizmeti
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Watches the dial window while it is shown: the first draw, the last draw and the last frame,
 * checked once a second by [FreezeWatchdog] on its own thread. Also stops the dial service,
 * reads the stored dial settings and draws the flow design (AKIS), the info panel and the designs'
 * map/app windows.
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
    // startedAt; the first frame goes to the bridge while reportingEnabled, a summary every five seconds.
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
    private var frameListener: Window.OnFrameMetricsAvailableListener? = null

    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (!monitoring) return
            lastFrame = SystemClock.elapsedRealtime()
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
        contentDrawn = false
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
            if (firstDraw < 0) firstDraw = time - startedAt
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
        // The dial's frame statistics (FrameMetricsListener kind 0) come on the watchdog's thread.
        val frames = FrameMetricsListener(0)
        runCatching { window.addOnFrameMetricsAvailableListener(frames, handler) }.onSuccess { frameListener = frames }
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
        frameListener?.let { listener -> runCatching { observedWindow?.removeOnFrameMetricsAvailableListener(listener) } }
        frameListener = null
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

    /**
     * The flow design (AKIS): the moving perspective grid and speed streaks, the power lights, the speed lane,
     * the turn arrows and the battery bar ([DashboardRenderer2]) on the design's boxes, with the speed and gear;
     * [light] picks the day colours, [moving] runs the grid, [window] gives the form with the map/app window
     * ("harita") in place of the lane.
     */
    @JvmStatic
    @Composable
    fun drawDashboard(data: GaugeData, gauges: Set<DashboardItem>, light: Boolean, moving: Boolean, window: Boolean = false) {
        val layout = remember(window) { flowLayout(window) }
        val speed = rememberSpeed(data)
        val flow = rememberInfiniteTransition(label = "akis")
            .animateFloat(0f, 1f, infiniteRepeatable(tween(4000, easing = LinearEasing)), label = "akisFaz")
        val still = remember { mutableFloatStateOf(0f) }
        val phase = if (moving) flow else still
        // While a signal is on its arrows light one cell more each sixth of a second, then go dark.
        val step = if (data.leftSignal || data.rightSignal) (phase.value * 24f).toInt() % 6 else 0
        val text = Color(if (light) 0xFF0C111C else 0xFFF3F6FB)
        val accent = Color(if (light) 0xFF0FA55C else 0xFF34E08A)
        val renderer = DashboardRenderer2(
            Color(if (light) 0xFFE8ECF1 else 0xFF05070C), text.copy(alpha = 0.16f), speed.value, accent, gauges,
            layout, data, step, phase, window, data.powerKw ?: 0f, text.copy(alpha = 0.12f), 16f, text,
            rememberTextMeasurer(), batteryLevel(data) ?: 0f, accent,
        )
        Canvas(Modifier.fillMaxSize()) { renderer(this) }
        if (DashboardItem.HIZ in gauges) {
            AnimatedValueText(speed, layout.findShape("hiz"), alignX = 0.5f, style = { gaugeTextStyle(150, 200, -0.04f, text) }) {
                it.roundToInt().toString()
            }
        }
        val gear = data.gear
        if (DashboardItem.VITES in gauges && gear != null) {
            TextInRect(gear, gaugeTextStyle(30, 500, color = accent), layout.findShape("vites"), 0.5f)
        }
    }

    /**
     * The flow design's boxes on the 1920×720 dial: the power lights along the top, the speed under them with the
     * turn arrows beside it, the gear, the battery bar at the foot and between them the speed lane or, in the
     * [window] form, the map/app window.
     */
    private fun flowLayout(window: Boolean): DialLookup {
        val rects = buildMap<String, Rect> {
            put("isiklar", Rect(560f, 36f, 1360f, 60f))
            put("hiz", Rect(760f, 84f, 1160f, 244f))
            put("vites", Rect(860f, 248f, 1060f, 292f))
            put("okSol", Rect(600f, 140f, 720f, 188f))
            put("okSag", Rect(1200f, 140f, 1320f, 188f))
            put("batCubuk", Rect(760f, 676f, 1160f, 692f))
            if (window) put("harita", Rect(620f, 312f, 1300f, 648f)) else put("serit", Rect(560f, 560f, 1360f, 640f))
        }
        return DialLookup(rects, emptyMap<String, Any>())
    }

    /**
     * The info panel in the design's map/app window [rect]: a framed window named after the source the
     * settings give it ([DialSettings.source]); [hasFooter] adds the chosen app under the name, [compact] sets
     * smaller type. [light] picks the day colours.
     */
    @JvmStatic
    @Composable
    fun drawInfoPanel(settings: DialSettings, rect: Rect, light: Boolean, hasFooter: Boolean = false, compact: Boolean = false) {
        val text = Color(if (light) 0xFF0C111C else 0xFFF3F6FB)
        Canvas(Modifier.fillMaxSize()) {
            drawRoundRect(text.copy(alpha = 0.06f), rect.topLeft, rect.size, CornerRadius(18f))
            drawRoundRect(text.copy(alpha = 0.24f), rect.topLeft, rect.size, CornerRadius(18f), style = Stroke(2f))
        }
        val size = if (compact) 22 else 28
        val app = settings.application
        val title = Rect(rect.left, rect.top, rect.right, if (hasFooter && app != null) rect.center.y else rect.bottom)
        TextInRect(localize("kdn.${settings.source.key}"), gaugeTextStyle(size, 500, color = text.copy(alpha = 0.7f)), title, 0.5f)
        if (hasFooter && app != null) {
            TextInRect(app, gaugeTextStyle(size - 6, 400, color = text.copy(alpha = 0.5f)), Rect(rect.left, rect.center.y, rect.right, rect.bottom), 0.5f)
        }
    }

    /** The map/app window ("harita") of [design] in its windowed form, on the dial layout [config]. */
    @JvmStatic
    fun mapRectForType(design: StringCallback, config: DisplayConfig): Rect = when (design) {
        StringCallback.UFUK, StringCallback.SAFAK ->
            buildLayout(KadranCevre(emptyList(), 0, 0, false, false, false, false, null, false, false), true).rect("harita")
        StringCallback.KRONOGRAF -> createLayoutRects(config, true).findShape("harita")
        StringCallback.AKIS -> flowLayout(true).findShape("harita")
        StringCallback.KANAT -> createGaugeLayout(config, true).rect("harita")
        StringCallback.YALIN -> layoutFor(config, true).rect("harita")
    }
}
