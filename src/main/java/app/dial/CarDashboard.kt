package app.dial

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import app.climate.util.TelemetriKt
import app.dashboard.DialSettings
import app.dashboard.DisplayMode2
import app.dashboard.GaugeData
import app.dashboard.findModelAssets
import app.dashboard.loadDrawableCached
import app.dashboard.rememberGearColors
import app.dashboard.resolveColorName
import app.input.findMapOrAppCamera
import kotlinx.coroutines.CoroutineScope
import java.util.IdentityHashMap

/** The cluster screen of a dial file (a community design): its parts drawn with the live readings. */
object CarDashboard {
    /** The dial file the dashboard draws, for the composables inside it. */
    @JvmField
    val dashboardLocal: Lazy<ProvidableCompositionLocal<DialFile?>> = lazy { staticCompositionLocalOf { null } }

    /**
     * Draws [file] on a canvas in its own 1920x720 units with [data]: the background and all parts
     * ([KadranUnit.TUM]) or the parts under its map or app window ([KadranUnit.ALT]), in the day or
     * night colours ([daytime]), the parts' motion running while [compact] (the flag every dial
     * design takes for its live animation). [onRect] gets [Rect.Zero] first, then, unless [offline]
     * (where the caller puts its info panel there), the map or app window's rect.
     */
    @JvmStatic
    @Composable
    fun Dashboard(
        file: DialFile,
        data: GaugeData,
        daytime: Boolean,
        compact: Boolean,
        weatherCode: Int?,
        unit: KadranUnit,
        onRect: (Rect) -> Unit,
        offline: Boolean = false,
    ) {
        val context = LocalContext.current
        val tree = remember(file) { file.parts.flatMap { it.parcaDizisi().toList() } }
        val moving = remember(file) { tree.filter { it.snapshot.motion != null } }
        val order = remember(file) { IdentityHashMap<DataSource2, Int>().apply { moving.forEachIndexed { i, p -> put(p, i) } } }
        val phases = remember(file) { FloatArray(moving.size) }
        val tick = remember(file) { mutableLongStateOf(0L) }
        val cache = remember(file) { ValueCache() }
        val smoothed = remember(file) { smoothKeys(tree) }
        val wantsPhoto = remember(file) { tree.any { it is WindowPart && it.window.kaynak == WindowSource.PHOTO } }
        val usesCar = remember(file) { tree.any { it is AssetPart && (it.asset == AssetKind.CAR_TOP || it.asset == AssetKind.CAR_REAR) } }

        val now = produceState(System.currentTimeMillis()) { saatNabzi(true, this) }.value
        val photo = produceState<ImageBitmap?>(null, context, wantsPhoto) { if (wantsPhoto) kadranFotoIzle(context, this) }.value
        val art = if (usesCar) findModelAssets(data.model)?.resolve(resolveColorName(data.model), daytime)?.first else null
        val carImage = if (art != null) loadDrawableCached(art) else null

        val formatter = DashValueFormatter(
            data, (data.extra.devir ?: 0f) > 0f, now, data.driveMode == 0, data.driveMode == 2, weatherCode,
        )
        val values = HashMap<SmoothKey, State<Float>>()
        for (k in smoothed) key(k) {
            val raw = formatter.floatOf(k.source)
            val state = animateFloatAsState(raw ?: 0f, tween(k.durationMs), label = "kadran")
            if (raw != null) values[k] = state
        }
        val current = remember { mutableStateOf<DashValueFormatter?>(formatter) }.apply { value = formatter }
        LaunchedEffect(file, compact) { runMotionLoop(compact, moving, current, phases, tick) }

        val camera = findMapOrAppCamera(file)
        val window = if (offline) null else camera?.part
        val report = remember { mutableStateOf(onRect) }.apply { value = onRect }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(file, window, block = UpdateCoroutine(report, null) as suspend CoroutineScope.() -> Unit)
        if (window != null) {
            LaunchedEffect(file, window) {
                report.value(Rect(window.left, window.top, window.left + window.width, window.top + window.height))
            }
        }

        val range = if (unit == KadranUnit.ALT && camera != null) 0 until camera.index else file.parts.indices
        // Density(1f, 1f): one sp is one design pixel, so the texts keep the design's sizes as its shapes do.
        CompositionLocalProvider(dashboardLocal.value provides file, LocalDensity provides Density(1f, 1f)) {
            val renderer = GaugeRenderer(
                formatter, rememberGearColors(data.driveMode, daytime), !daytime, values, phases, order,
                rememberTextMeasurer(), cache, carImage, carImage, photo, true,
            )
            Canvas(Modifier.fillMaxSize(), PartsDrawer(moving.isNotEmpty(), tick, true, renderer, file, range))
        }
    }

    /** The (source, smoothing) pairs [parts] read smoothed (GaugeRenderer.findValue, evaluateExpression). */
    private fun smoothKeys(parts: List<DataSource2>): List<SmoothKey> {
        val keys = LinkedHashSet<SmoothKey>()
        fun add(source: DataSource, ms: Int) {
            if (ms > 0) keys += SmoothKey(source, ms)
        }
        fun add(x: Expression) {
            if (x is Bagli) add(x.esleme.key, x.esleme.smoothing)
        }
        fun add(series: InterpolatedSeries?) {
            if (series != null) add(series.source, series.smoothing)
        }
        fun add(brush: TelemetriKt?) {
            if (brush is TransitionSpec) add(brush.source, brush.smoothing)
        }
        for (p in parts) {
            val g = p.snapshot
            add(g.opacity)
            add(g.fill)
            add(g.fillColor)
            when (val m = g.motion) {
                is Spin -> add(m.speed)
                is DragOffset -> add(m.speed)
                null -> {}
            }
            when (p) {
                is Group -> listOf(p.x, p.y, p.don, p.olcek).forEach { add(it) }
                is Repeat -> add(p.lit)
                is Stick -> add(p.veri, p.yumusatma)
                is RingElement -> {
                    add(p.veri, p.yumusatma)
                    add(p.renk)
                }
            }
        }
        return keys.toList()
    }
}

/**
 * The dial file of [settings]' community dial ([DialSettings.id]) in design mode, as the dial side
 * loads it for its signals (DialSignals.refreshDial), through [DialDataCache] (read again when its
 * revision moves); null without an id or while its file is missing or does not parse.
 */
@Composable
fun rememberDialFile(settings: DialSettings): DialFile? {
    val context = LocalContext.current
    val id = settings.id?.takeIf { settings.source == DisplayMode2.TASARIM }
    val revision = DialDataCache.revision.collectAsState().value
    return remember(id, revision) { id?.let { DialDataCache.load(context, it)?.dosya } }
}
