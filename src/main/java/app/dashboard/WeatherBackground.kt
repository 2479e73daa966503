package app.dashboard

import app.dashboard.DriveMode
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalContext
import app.torvetro.arac.byd.SceneMath
import app.torvetro.arac.byd.SurusModuOkumasi
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import app.automation.SignalCache
import app.cache2.StationWeatherRepository

/** 1024-slot deterministic noise table computed once at class-load. */
private val noiseTable: FloatArray = FloatArray(1024) { hashToUnitFloat(it * 7 + 3) }

/**
 * Bank of seven soft cloud lobes drifting across the upper sky.
 * Shared by the cloudy and rain/storm backdrops; [stormy] picks the storm
 * palette, [alpha] sets the lobe opacity and [phase] advances the drift.
 */
private fun DrawScope.drawCloudBank(phase: Float, alpha: Float, isDark: Boolean, stormy: Boolean) {
    val base = when {
        stormy -> Color(if (isDark) 0xFF8A96A4 else 0xFF1B2230)
        isDark -> Color.White
        else -> Color(0xFF9AA8B8)
    }
    repeat(7) { i ->
        val w = 420f + noiseAt(40 + i) * 520f
        val drift = noiseAt(20 + i) * 3200f
        // Kotlin % keeps the sign of the dividend, so cx stays in -840..2760 only for a
        // non-negative phase.
        val cx = ((6f + noiseAt(i) * 8f) * phase + drift) % 3600f - 840f
        val cy = -60f + noiseAt(60 + i) * 210f
        val radius = w / 2f
        drawOval(
            brush = Brush.radialGradient(
                0f to base.copy(alpha = alpha),
                1f to Color.Transparent,
                center = Offset(cx, cy),
                radius = radius,
            ),
            topLeft = Offset(cx - radius, cy - 0.11f * w),
            size = Size(w, 0.22f * w),
        )
    }
}

private fun valueNoise(x: Float, seed: Int): Float {
    val i = floor(x).toInt()
    val f = x - i
    val t = f * f * (3f - 2f * f)
    // Smoothstep blend between the hashes at the lattice points floor(x) and floor(x)+1. For x =
    // 2.5, f = 0.5 and t = 0.5, so the result is the mean of the hashes for 62 + seed and 93 +
    // seed.
    return hashToUnitFloat(i * 31 + seed) * (1f - t) + hashToUnitFloat((i + 1) * 31 + seed) * t
}

/**
 * Sky layer behind the scene: a darkening wash plus storm clouds for rain,
 * a cloud bank for cloudy weather, a bright wash for snow and fog bands for fog.
 */
fun DrawScope.drawWeatherBackdrop(
    range: WeatherCondition?, isDark: Boolean, precip: Float,
) {
    when (range) {
        WeatherCondition.FIRTINA, WeatherCondition.YAGMUR -> {
            val base = Color(if (isDark) 0xFF6E7A88 else 0xFF000000)
            drawRect(
                Brush.verticalGradient(
                    0f to base.copy(alpha = if (isDark) 0.38f else 0.45f),
                    1f to base.copy(alpha = 0.12f),
                    startY = -800f, endY = 340f,
                ),
                topLeft = Offset(-2000f, -3000f),
                size = Size(5920f, 3340f),
            )
            // Stormy branch stamps the shared cloud bank in the storm palette.
            drawCloudBank(precip, if (isDark) 0.30f else 0.22f, isDark, stormy = true)
        }
        WeatherCondition.BULUT -> drawCloudBank(precip, if (isDark) 0.55f else 0.16f, isDark, stormy = false)
        WeatherCondition.KAR -> drawRect(
            Brush.verticalGradient(
                0f to Color.White.copy(alpha = if (isDark) 0.30f else 0.07f),
                1f to Color.Transparent,
                startY = -200f, endY = 330f,
            ),
            topLeft = Offset(-2000f, -3000f),
            size = Size(5920f, 3330f),
        )
        WeatherCondition.SIS -> drawFogBands(isDark, precip, 0.9f)
        else -> {}
    }
}

fun DrawScope.drawPrecipitation(
    range: WeatherCondition?, isDark: Boolean, t: Float, speedKmh: Float,
) {
    // Wind reaches full strength at 90 km/h. For example, 45 km/h gives 0.5.
    val wind = (speedKmh / 90f).coerceIn(0f, 1f)
    when (range) {
        WeatherCondition.FIRTINA, WeatherCondition.YAGMUR -> {
            val storm = range == WeatherCondition.FIRTINA
            val count = if (storm) 64 else 44
            val color = Color(if (isDark) 0xFF43546A else 0xFFDDE8F5)
            repeat(count) { i ->
                val speed = 900f + noiseAt(i) * 500f
                val len = 26f + wind * 30f + noiseAt(i + 900) * 18f
                // Each drop cycles through a 1100-unit band from y = -250 to 850. The noise offset
                // staggers drops so they do not fall in step.
                val yStart = (t * speed + noiseAt(i + 300) * 1100f) % 1100f - 250f
                val xStart = noiseAt(i + 600) * 2600f - 340f
                // A drop at x = 960 always leans -12. Drops further from the centre tilt outward
                // by 10% of their distance from it, scaled by wind.
                val slant = (xStart - 960f) * 0.1f * wind - 12f
                drawLine(
                    color.copy(alpha = ((noiseAt(i + 50) + 0.5f) * (if (isDark) 0.30f else 0.22f)).coerceAtMost(0.5f)),
                    Offset(xStart, yStart), Offset(xStart + slant, yStart + len),
                    strokeWidth = 1.6f + noiseAt(i + 77) * 1.2f,
                    cap = StrokeCap.Round,
                )
            }
            if (storm) {
                // Paired lightning flashes on an 11 s cycle.
                val ft = t % 11f
                // Two triangular pulses, one peaking at 9.6 s (±0.16 s) and a weaker one at 9.95 s
                // (±0.12 s). They do not overlap, so flash stays at or below 1. For ft = 9.68 the
                // flash is 0.5.
                val flash = maxOf(0f, 1f - abs(ft - 9.6f) / 0.16f) +
                    maxOf(0f, 1f - abs(ft - 9.95f) / 0.12f) * 0.6f
                if (flash > 0f) {
                    drawRect(
                        Color.White.copy(alpha = 0.16f * flash.coerceAtMost(1f)),
                        topLeft = Offset(-2000f, -3000f),
                        size = Size(5920f, 3800f),
                    )
                }
            }
        }
        WeatherCondition.KAR -> {
            val snow = Color(if (isDark) 0xFFFFFFFF else 0xFFEFF5FB)
            repeat(40) { i ->
                val size = 1.8f + noiseAt(i + 11) * 3.6f
                val fall = 50f + size * 18f + wind * 160f
                val yStart = (t * fall + noiseAt(i + 400) * 1100f) % 1100f - 260f
                val xStart = noiseAt(i + 700) * 2600f - 340f +
                    sin(t * (0.6f + noiseAt(i) * 0.8f) + i) * 22f
                // Flakes lower on screen are pushed outward from the centre with the wind.
                val x2 = (260f + yStart) / 1100f * ((xStart - 960f) * 0.12f * wind) + xStart
                val radius = SceneMath.mix(wind, 0.4f, 1f, size)
                drawCircle(snow.copy(alpha = if (isDark) 0.95f else 0.75f),
                    radius, Offset(x2, yStart))
                if (isDark) drawCircle(Color(0x33405060), radius,
                    Offset(x2, yStart), style = Stroke(1f))
            }
        }
        WeatherCondition.SIS -> drawFogBands(isDark, t, 0.45f)
        else -> {}
    }
}

/** Weather effects drawn on and beside the road surface. */
fun DrawScope.drawRoadWeather(range: WeatherCondition?, isDark: Boolean, t: Float, streakColor: Color) {
    when (range) {
        WeatherCondition.FIRTINA, WeatherCondition.YAGMUR -> {
            drawRoadGlare(Color.White.copy(alpha = if (isDark) 0.24f else 0.13f), 260f)
            for (side in listOf(-1f, 1f)) {
                for (i in 0 until 7) {
                    val step = i.toFloat()
                    val u = 0.09f * step + 0.35f
                    val y = perspectiveY(u)
                    val x = perspectiveX(u) * side + 960f
                    val flicker = (sin(step * 1.7f + t * 6f + side) * 0.5f + 0.5f) * 0.1f + 0.1f
                    drawLine(
                        streakColor.copy(alpha = gammaCurve(u) * flicker * 2f),
                        Offset(x, y),
                        Offset(x - 6f * side, gammaCurve(u) * 40f + (y + 18f)),
                        strokeWidth = gammaCurve(u) * 4f + 2f,
                        cap = StrokeCap.Round,
                    )
                }
            }
        }
        WeatherCondition.KAR -> {
            val snow = Color(if (isDark) 0xFFFFFFFF else 0xFFDCE7F2)
            // Snow banks along both road edges, with a noisy inner border.
            for (side in listOf(-1f, 1f)) {
                val bank = Path()
                bank.moveTo(30f * side + 960f, 300f)
                for (i in 0 until 25) {
                    val step = i.toFloat()
                    val u = step / 24f
                    val edge = perspectiveX(u) - 10f
                    val depth = gammaCurve(u) * 24f
                    // The bank's inner edge sits 10 units outside the road edge. Noise eats into
                    // it by up to 24 units near the viewer and by almost nothing at the horizon.
                    bank.lineTo((edge - valueNoise(step * 0.7f, 5) * depth) * side + 960f, perspectiveY(u))
                }
                // Closing out to 2400 past the centre makes the bank fill everything beside the
                // road between the horizon (y = 300) and the bottom (y = 720).
                val outer = side * 2400f + 960f
                bank.lineTo(outer, 720f)
                bank.lineTo(outer, 300f)
                bank.close()
                drawPath(
                    bank,
                    Brush.verticalGradient(
                        0f to snow.copy(alpha = 0.25f),
                        1f to snow.copy(alpha = if (isDark) 0.85f else 0.45f),
                        startY = 300f, endY = 720f,
                    ),
                )
            }
            repeat(60) { i ->
                val u = noiseAt(i) * 0.85f + 0.15f
                val spread = noiseAt(i + 200) * 2f - 1f
                val x = perspectiveX(u) * spread * 0.95f + 960f
                drawCircle(
                    snow.copy(alpha = gammaCurve(u) * 0.18f + 0.05f),
                    gammaCurve(u) * 3f + 1f,
                    Offset(x, perspectiveY(u)),
                )
            }
        }
        WeatherCondition.SIS -> {
            val fog = if (isDark) Color.White else Color(0xFFB8C4D0)
            drawRect(
                Brush.verticalGradient(
                    0f to fog.copy(alpha = if (isDark) 0.55f else 0.22f),
                    1f to Color.Transparent,
                    startY = 280f, endY = 520f,
                ),
                topLeft = Offset(-2000f, 280f),
                size = Size(5920f, 540f),
            )
        }
        else -> {}
    }
}

private fun hashToUnitFloat(n: Int): Float {
    // Int multiplication wraps on overflow in Kotlin, and the mixing relies on that wrap rather
    // than on widening.
    val h1 = n * 374761393 + 668265263
    val h2 = (h1 xor (h1 ushr 13)) * 1274126177
    // Keeping the low 24 bits and dividing by 2^24 - 1 gives a value in 0..1 inclusive at both
    // ends.
    return ((h2 xor (h2 ushr 16)) and 0xffffff) / 16777215f
}

/**
 * Clamping before pow keeps every perspective value between the horizon (u = 0) and the near edge
 * (u = 1).
 */
private fun gammaCurve(u: Float): Float = u.coerceIn(0f, 1f).pow(2.2f)

/**
 * Road half-width runs from 36 at the horizon to 900 at u = 1. For u = 0.5 the curve gives about
 * 0.218, so x ≈ 224 and perspectiveY ≈ 391.
 */
private fun perspectiveX(u: Float): Float = 36f + gammaCurve(u) * 864f

private fun perspectiveY(u: Float): Float = 300f + gammaCurve(u) * 420f

fun DrawScope.drawModeOverlay(
    state: DriveMode?, isDark: Boolean, t: Float, speedKmh: Float, rpm: Float,
    modePulse: Color, relief: Float,
) {
    // Glow band across the road at depth [relief].
    if (relief < 1f) {
        val vy = perspectiveY(relief)
        val span = perspectiveX(relief) + 60f
        val top = vy - 20f
        drawRect(
            Brush.verticalGradient(
                0f to Color.Transparent,
                0.5f to modePulse.copy(alpha = (1f - relief * 0.6f) * 0.45f),
                1f to Color.Transparent,
                startY = top - gammaCurve(relief) * 50f, endY = gammaCurve(relief) * 50f + (vy + 20f),
            ),
            topLeft = Offset(960f - span, top - gammaCurve(relief) * 50f),
            size = Size(span * 2f, gammaCurve(relief) * 100f + 40f),
        )
    }
    when (state) {
        DriveMode.SPOR -> {
            // Streaks start above 5 km/h and reach full intensity at 75 km/h.
            val intensity = ((speedKmh - 5f) / 70f).coerceIn(0f, 1f)
            // This return leaves the whole function. That is harmless only because the glow band
            // is drawn before the mode switch.
            if (intensity <= 0f) return
            val phase = rpm * 0.072f
            // Speed streaks flying outward from the vanishing point.
            repeat(14) { i ->
                val side = if (i % 2 == 0) -1f else 1f
                // For a non-negative rpm, u stays in 0..1. Streaks therefore restart at the
                // vanishing point, growing wider and more opaque as they travel outward.
                val u = ((noiseAt(i) * 0.6f + 0.5f) * phase + noiseAt(i + 30)) % 1f
                val dist = 900f * u + 420f
                val angle = (noiseAt(i + 90) * 0.9f + -0.35f).toDouble()
                val dx = cos(angle).toFloat() * side
                val dy = sin(angle).toFloat()
                // The 0.55 factor flattens vertical travel so streaks fan out along the road
                // plane.
                val start = Offset(dx * dist + 960f, dist * dy * 0.55f + 340f)
                val len = 160f * intensity + 80f
                val end = Offset(dx * len + start.x, dy * len * 0.55f + start.y)
                drawLine(
                    modePulse.copy(alpha = 0.32f * intensity * u),
                    start, end,
                    strokeWidth = u * 2f + 2f,
                    cap = StrokeCap.Round,
                )
            }
        }
        DriveMode.KAR -> {
            val air = Color(if (isDark) 0xFF8CC6EE else 0xFFBFE6FF)
            // Cold glows at both road edges.
            listOf(-200f, 2120f).forEach { ex ->
                drawCircle(
                    Brush.radialGradient(
                        0f to air.copy(alpha = 0.22f),
                        1f to Color.Transparent,
                        center = Offset(ex, 800f), radius = 620f,
                    ),
                    radius = 620f, center = Offset(ex, 800f),
                )
            }
            // Twinkling cross-shaped sparkles along the road edges.
            repeat(16) { i ->
                val u = 0.25f + noiseAt(i + 140) * 0.7f
                val side = if (i % 2 == 0) -1f else 1f
                val shimmer = 0.5f + 0.5f * sin(t * (1.5f + noiseAt(i) * 2f) + i * 2.1f)
                val cx = 960f + side * (perspectiveX(u) + 14f)
                val cy = perspectiveY(u)
                val half = (2f + gammaCurve(u) * 5f) * shimmer
                val p = Offset(cx, cy)
                drawLine(air.copy(alpha = 0.7f * shimmer), p + Offset(-half * 2f, 0f), p + Offset(half * 2f, 0f), strokeWidth = 1.4f, cap = StrokeCap.Round)
                drawLine(air.copy(alpha = 0.7f * shimmer), p + Offset(0f, -half * 2f), p + Offset(0f, half * 2f), strokeWidth = 1.4f, cap = StrokeCap.Round)
            }
        }
        DriveMode.ECO -> {
            val centerPt = Offset(960f, 740f)
            // Squashing y to 55% around the pivot turns the circle into an ellipse lying flat on
            // the road.
            withTransform({ scale(1f, 0.55f, pivot = centerPt) }) {
                drawCircle(
                    Brush.radialGradient(
                        0f to modePulse.copy(alpha = if (isDark) 0.2f else 0.16f),
                        1f to Color.Transparent,
                        center = centerPt, radius = 520f,
                    ),
                    radius = 520f, center = centerPt,
                )
            }
        }
        else -> {}
    }
}

/**
 * Null for NORMAL or an unknown mode means no mode tint.
 */
fun modeColor(mode: DriveMode?, isDark: Boolean): Color? = when (mode) {
    DriveMode.ECO -> if (isDark) Color(0xFF23845A) else Color(0xFF7FE3AC)
    DriveMode.SPOR -> if (isDark) Color(0xFF5A3FD8) else Color(0xFFAE9BFF)
    DriveMode.KAR -> if (isDark) Color(0xFF2474B5) else Color(0xFF9CD9FF)
    else -> null
}

/**
 * Scene (weather and drive mode) for the dashboard background. A preview
 * provided through [LocalScenePreview] takes precedence; otherwise the live
 * weather and drive-mode sources are read, each gated by its setting.
 */
@Composable
fun rememberSceneState(isDark: Boolean): RoadCondition {
    val preview = LocalScenePreview.current
    if (preview == null) {
        val appContext = LocalContext.current.applicationContext
        // Wrapped in remember so init runs once while this composable stays in the live branch,
        // not on every recomposition.
        remember { SceneStore.init(appContext) }
        val settings by SceneStore.settings.collectAsState()
        val weather by StationWeatherRepository.state.collectAsState()
        val pending by SceneStore.pendingScene.collectAsState()
        // Refresh reruns when the theme or the mode setting changes, and not on other setting
        // changes.
        LaunchedEffect(isDark, settings.modeEnabled) {
            SceneStore.refresh(appContext, isDark, settings)
        }
        val modeCode by SurusModuOkumasi.durum.collectAsState()
        // Fall back to the last stored drive-mode signal when the live reading is unknown.
        val liveMode = DriveMode.fromCode(modeCode) ?: when (SignalCache.values["surus"]) {
            0 -> DriveMode.ECO
            1 -> DriveMode.NORMAL
            2 -> DriveMode.SPOR
            3 -> DriveMode.KAR
            else -> null
        }
        val overrideShown = remember { mutableStateOf(false) }
        LaunchedEffect(pending) {
            overrideShown.value = pending != null
        }
        // A pending scene is returned only once the effect has set the flag, so it takes over on
        // the composition after it first appears. It stops as soon as pending is null again, even
        // before the flag resets.
        pending?.takeIf { overrideShown.value }?.let { return it.second }
        val weatherOut = if (settings.weatherEnabled) KadranController.weatherFromCode(weather.current?.code) else null
        val modeOut = if (settings.modeEnabled) liveMode else null
        return RoadCondition(weatherOut, modeOut)
    }
    val until = preview.until
    val scene = preview.scene
    // The flag is computed once per until/scene pair. If the deadline has already passed, the
    // preview scene is never shown.
    val active = remember(until, scene) {
        mutableStateOf(scene != null && SystemClock.elapsedRealtime() < until)
    }
    LaunchedEffect(until, scene) {
        // elapsedRealtime is monotonic, so wall-clock changes cannot stretch or cut short the
        // preview.
        val remaining = preview.until - SystemClock.elapsedRealtime()
        if (remaining > 0) delay(remaining)
        active.value = false
    }
    // Once the preview expires, the preview's own weather and mode codes are used, not the live
    // sources.
    if (scene != null && active.value) return scene
    val settings = preview.settings
    val weatherOut = if (settings.weatherEnabled) KadranController.weatherFromCode(preview.weatherCode) else null
    // A mode code with no matching entry yields no mode overlay.
    val modeOut = if (settings.modeEnabled) DriveMode.entries.firstOrNull { it.code == preview.modeCode } else null
    return RoadCondition(weatherOut, modeOut)
}

/** Soft horizontal fog bands drifting sideways; [strength] scales their opacity. */
private fun DrawScope.drawFogBands(isDark: Boolean, t: Float, strength: Float) {
    val base = Color(if (isDark) 0xFFF4F6F8 else 0xFF9AA6B4)
    repeat(4) { i ->
        val band = i.toFloat()
        // The four bands sit at y = 230, 282, 334 and 386.
        val y = 52f * band + 230f
        val travel = SceneMath.mix(band, 4f, 10f, t)
        // Each band wraps within a 900-unit span, from 450 left of the centre line to 450 right of
        // it.
        val x = (noiseAt(i) * 900f + travel) % 900f - 450f
        val cx = x + 960f
        drawOval(
            brush = Brush.radialGradient(
                0f to base.copy(alpha = (if (isDark) 0.45f else 0.18f) * strength),
                1f to Color.Transparent,
                center = Offset(cx, y),
                radius = 1100f,
            ),
            topLeft = Offset(cx - 1500f, y - 70f),
            size = Size(3000f, 140f),
        )
    }
}

/**
 * The mask wraps any index, negative ones included, into 0..1023, so callers may use offsets like
 * i + 900 without bounds checks.
 */
private fun noiseAt(i: Int): Float = noiseTable[i and 0x3ff]
