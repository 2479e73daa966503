/*
 * Draws blurred, layered glows along outlined regions in Compose. showSideGlow reads the twin's
 * indicator flags, starts a ticker that drives a remembered clock, and builds a remembered
 * renderer from the path store, screen transform and styles. Helper functions turn offset
 * polylines into closed screen-space Paths, choose and orient the rings to draw, and paint them in
 * stacked layers. Every layer passes through drawBlurredPath, which reuses a cached alpha-mask
 * bitmap for labelled, enabled caches and otherwise blurs the path live. nextTimeStep gives the
 * delay schedule for a 900 ms cycle.
 */
package app.torvetro.ui

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import app.climate.theme.TextStyles2
import app.lamps.lampKeys
import app.trip.DigitalTwin
import app.trip.FilmCamera

@Composable
fun showSideGlow(
    paths: PathStore,
    ikiz: DigitalTwin,
    isFront: Boolean,
    isRear: Boolean,
    label: String,
    stop: Pair<Float, androidx.compose.ui.graphics.Color>,
    reduceMotion: Boolean,
    ekran: (androidx.compose.ui.geometry.Offset) -> androidx.compose.ui.geometry.Offset,
    modifier: androidx.compose.ui.Modifier,
    glowRadius: Float,
    activeSides: Set<String>,
) {
    // clock, cache and state are remembered, so the same objects survive recomposition; the ticker
    // and the renderer both receive this same clock.
    val clock = remember { mutableLongStateOf(0L) }
    val cache = remember { RegionCache() }
    val state = remember { StateHolder() }
    val colors = LocalAppColors.current.daytime
    // Comparing with true treats a null indicator reading as off.
    val leftOn = ikiz.leftIndicator == true
    val rightOn = ikiz.rightIndicator == true
    val hasBlink = leftOn || rightOn
    // A side counts only when its indicator is on and both its "SOL"/"SAG" secondary path and
    // matching "arka_" primary path exist; if neither side qualifies, or reduceMotion is set,
    // shouldSkipPhysics is true.
    val hasDirectional = (leftOn && paths.secondary["SOL"] != null && paths.primary["arka_SOL"] != null) ||
        (rightOn && paths.secondary["SAG"] != null && paths.primary["arka_SAG"] != null)
    val shouldSkipPhysics = reduceMotion || !hasDirectional

    // Keyed on the two booleans, so the ticker coroutine is cancelled and relaunched only when one
    // of them flips, not on every recomposition.
    LaunchedEffect(hasBlink, shouldSkipPhysics) {
        ElapsedTicker(hasBlink, shouldSkipPhysics, clock)
    }

    val keys = listOf("SOL_ON", "SAG_ON", "SOL_ARKA", "SAG_ARKA")
    val paragraphs = p4.d_2.U()
    val baseStyle = TextStyles2.baseStyle
    val textStyle3 = D0.L_2.a(TextStyles2.createStyle(0.0f, 22, 600), d0.u_2.c, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)

    // The renderer is rebuilt whenever a listed key changes; clock and keys are passed in but are
    // not keys, and clock is the same remembered object on every pass.
    val renderer1 = remember(reduceMotion, cache, paths, ekran, glowRadius, activeSides, state, ikiz, stop, colors, paragraphs, textStyle3, label, isFront, isRear) { VehicleRenderer(reduceMotion, cache, paths, ekran, glowRadius, state, keys, colors, activeSides, label, isFront, isRear, ikiz, clock, stop, paragraphs, textStyle3) }
    b3.x_2.d(modifier, renderer1)
}

/**
 * Each point goes through transform first; the first point starts a subpath, the rest extend it,
 * and close joins the last point back to the first, so each call appends one closed subpath to
 * path.
 */
fun drawPolyline(path: androidx.compose.ui.graphics.Path, transform: (androidx.compose.ui.geometry.Offset) -> androidx.compose.ui.geometry.Offset, polyline: List<androidx.compose.ui.geometry.Offset>) {
    for ((index, point) in polyline.withIndex()) {
        val packed = transform(point).a
        if (index == 0) {
            path.moveTo(c0.b_2.e(packed), c0.b_2.f(packed))
        } else {
            path.lineTo(c0.b_2.e(packed), c0.b_2.f(packed))
        }
    }
    path.close()
}

fun createPolyline(transform: (androidx.compose.ui.geometry.Offset) -> androidx.compose.ui.geometry.Offset, polyline: List<androidx.compose.ui.geometry.Offset>): androidx.compose.ui.graphics.Path {
    val path = d0.P_2.i()
    drawPolyline(path, transform, polyline)
    return path
}

/**
 * Returns null only when the key is absent; each polyline under the key becomes its own closed
 * subpath of one Path, so an empty list yields an empty Path.
 */
fun createPolylineForKey(paths: PathStore, transform: (androidx.compose.ui.geometry.Offset) -> androidx.compose.ui.geometry.Offset, key: String): androidx.compose.ui.graphics.Path? {
    val polylines = paths.pathsByKey[key] ?: return null
    val path = d0.P_2.i()
    for (polyline in polylines) {
        drawPolyline(path, transform, polyline)
    }
    return path
}

// Glow in four layers: base brush, darkened tint, inner halo and an outer halo blurred by glowRadius.
fun androidx.compose.ui.graphics.drawscope.DrawScope.arkaYak(
    path: androidx.compose.ui.graphics.Path,
    color: Long,
    pulse: Float,
    glowRadius: Float,
    lineBrush: Long,
    innerAlpha: Float,
    glowAlpha: Float,
    outerAlpha: Float,
    glowCache: RegionCache?,
) {
    // Layers are drawn in order, each over the last: the base brush, the mid tint and the inner
    // layer are all blurred by 1.5, and the final outer layer is blurred by glowRadius.
    drawGlowPath(this, glowCache, path, lineBrush, 24, 1.5f)
    // Three colour components are each multiplied by glowAlpha, and pulse is the fourth argument;
    // with glowAlpha 0.3 each component drops to 30% of its value.
    val mid = d0.P_2.b(d0.u_2.i(color) * glowAlpha, d0.u_2.h(color) * glowAlpha, d0.u_2.f(color) * glowAlpha, pulse, androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb)
    drawGlowPath(this, glowCache, path, mid, 18, 1.5f)
    val rigid = d0.u_2.c(innerAlpha * pulse, color)
    drawGlowPath(this, glowCache, path, rigid, 12, 1.5f)
    val flex = d0.u_2.c(pulse * outerAlpha, color)
    drawGlowPath(this, glowCache, path, flex, 14, glowRadius)
}

fun drawDefaultGlow(scope: androidx.compose.ui.graphics.drawscope.DrawScope, path: androidx.compose.ui.graphics.Path, color: Long, pulse: Float, glowRadius: Float, glowCache: RegionCache?) {
    val lineBrush = fadeInBrush
    // Fixed strengths for the default look: innerAlpha 0.12, glowAlpha 0.3, outerAlpha 0.4, with
    // fadeInBrush as the base layer.
    scope.arkaYak(path, color, pulse, glowRadius, lineBrush, 0.12f, 0.3f, 0.4f, glowCache)
}

/**
 * A fresh paint is made on every call so no layer inherits another's settings; rim is passed on as
 * the blur radius.
 */
fun drawGlowPath(scope: androidx.compose.ui.graphics.drawscope.DrawScope, cache: RegionCache?, path: androidx.compose.ui.graphics.Path, lineBrush: Long, friction: Int, rim: Float) {
    val pen = d0.P_2.h()
    pen.e(lineBrush)
    pen.d(friction)
    drawBlurredPath(scope, cache, path, rim, pen)
}

fun drawBlurredPath(scope: androidx.compose.ui.graphics.drawscope.DrawScope, cache: RegionCache?, path: androidx.compose.ui.graphics.Path, rim: Float, paint: androidx.compose.ui.graphics.Paint) {
    val canvas = scope.drawContext.h()
    // The key is label plus radius, so every path drawn under the same label and radius shares one
    // cached bitmap.
    val glowBitmap: ScaledBitmap? = if (cache?.hit == true && cache.label.isNotEmpty()) {
        val key = NamedLevel(cache.label, rim)
        val nativePath = path.a
        // getOrPut treats a stored null as missing, so a mask that cannot be built is retried on
        // each draw, and the path is then drawn live below.
        cache.cache.getOrPut(key) { computeGlowBitmap(nativePath, rim) }
    } else {
        null
    }
    if (glowBitmap != null) {
        val canvasConverter = d0.c_2.b(canvas)
        // The mask goes back at the offsets saved when it was rendered, and the paint's colour
        // tints the alpha-only bitmap.
        canvasConverter.drawBitmap(glowBitmap.bitmap, glowBitmap.scaleX, glowBitmap.scaleY, paint.a)
    } else {
        val nativePaint = paint.a
        // The blur is set on this call's own paint, which each caller creates fresh.
        val blurMaskFilter = BlurMaskFilter(rim, BlurMaskFilter.Blur.NORMAL)
        nativePaint.setMaskFilter(blurMaskFilter)
        canvas.l(path, paint)
    }
}

// Pre-renders the blurred path into an alpha mask; masks above four million pixels are not cached.
private fun computeGlowBitmap(yol: Path, blurRadius: Float): ScaledBitmap? {
    val rectF = RectF()
    yol.computeBounds(rectF, true)
    if (rectF.isEmpty) return null
    // Padding leaves room for the blur to spread: radius 8 gives ceil(18) = 18, so bounds from x
    // 10.2 to 50.7 become -8 to 69, a width of 77.
    val pad = Math.ceil((2f * blurRadius + 2f).toDouble()).toFloat().toInt()
    val left = Math.floor(rectF.left.toDouble()).toFloat().toInt() - pad
    val top = Math.floor(rectF.top.toDouble()).toFloat().toInt() - pad
    val right = Math.ceil(rectF.right.toDouble()).toFloat().toInt() + pad
    val bottom = Math.ceil(rectF.bottom.toDouble()).toFloat().toInt() + pad
    val bitmapWidth = right - left
    val bitmapHeight = bottom - top
    if (bitmapWidth <= 0 || bitmapHeight <= 0) return null
    if (bitmapWidth.toLong() * bitmapHeight > 4000000L) return null
    // ALPHA_8 stores one byte per pixel, so the four-million-pixel limit keeps a mask near 4 MB.
    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ALPHA_8)
    val offsetX = left.toFloat()
    val offsetY = top.toFloat()
    val canvas = Canvas(bitmap)
    // Shifting by the negative offset maps the padded top-left corner to pixel (0, 0).
    canvas.translate(-offsetX, -offsetY)
    // Flag 1 is ANTI_ALIAS_FLAG; -1 is opaque white, so the mask's alpha holds the blurred
    // coverage.
    val paint = Paint(1)
    paint.setColor(-1)
    paint.setMaskFilter(BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL))
    canvas.drawPath(yol, paint)
    bitmap.prepareToDraw()
    return ScaledBitmap(bitmap, offsetX, offsetY)
}

fun createGlowBrush(vertically: Boolean, start: Float, end: Float): androidx.compose.ui.graphics.Brush {
    // The vertical variant starts at 0.16 alpha, the other at 0.06; the colour stops sit at 0 and
    // 0.55.
    val alpha = if (vertically) 0.16f else 0.06f
    val color0 = d0.u_2(d0.u_2.c(alpha, d0.u_2.c))
    val color1 = d0.u_2(d0.u_2.f)
    val stops = arrayOf(0.0f to color0, 0.55f to color1)
    // Keeps the span positive: start 10 and end 10 give end1 11.
    val end1 = if (end > start) end else start + 1.0f
    return C3.d_2.u(stops, start, end1, 8)
}

fun buildPathGroups(paths: PathStore, keys: List<String>, extraKeys: List<String>): List<List<androidx.compose.ui.geometry.Offset>> {
    // Each key contributes its whole group list if present; otherwise one ring from cache, then
    // fallback, or nothing.
    val primaries = keys.flatMap { key ->
        val direct = paths.groups[key]
        val fallbackRef = paths.fallback[key]
        direct ?: listOfNotNull(paths.cache[key] ?: fallbackRef)
    }
    // Extra keys add only the first ring of their group.
    val fallbacks = extraKeys.flatMap { key ->
        paths.groups[key]?.take(1).orEmpty()
    }
    val combined = primaries + fallbacks
    return combined
        .filter { it.size >= 3 }
        .map { ring ->
            // Rings with a negative signed area are reversed so that all share one winding.
            val area = ring.indices.fold(0.0f) { sum, idx ->
                val current = ring[idx].a
                // The modulo wraps the last vertex back to the first, closing the ring for the
                // shoelace sum.
                val next = ring[(idx + 1) % ring.size].a
                // For (0,0),(1,0),(1,1),(0,1) the sum is 2 and the ring is kept; the reverse order
                // gives -2 and is flipped.
                sum + (c0.b_2.e(current) * c0.b_2.f(next) - c0.b_2.e(next) * c0.b_2.f(current))
            }
            if (area < 0.0f) ring.reversed() else ring
        }
}

fun selectSideKeys(paths: PathStore, secili: Set<FilmCamera>, activeSides: Set<String>): ArrayList<String> {
    val keys = ArrayList<String>()
    // Filtering entries rather than the set keeps output in enum declaration order.
    val selected = FilmCamera.entries.filter { it in secili }
    for (camera in selected) {
        val list = when (camera) {
            // ON and ARKA take lamp keys present in fallback; every other camera needs a key both
            // in activeSides and in cache.
            FilmCamera.ON -> lampKeys("ON").filter { paths.fallback.containsKey(it) }
            FilmCamera.ARKA -> lampKeys("ARKA").filter { paths.fallback.containsKey(it) }
            else -> camera.keys.filter { activeSides.contains(it) && paths.cache.containsKey(it) }
        }
        keys.addAll(list)
    }
    return keys
}

fun drawFlatGlow(scope: androidx.compose.ui.graphics.drawscope.DrawScope, path: androidx.compose.ui.graphics.Path, color: Long, glowCache: RegionCache?) {
    val glow = d0.P_2.h()
    glow.e(d0.u_2.c(0.55f, color))
    // The 8-radius halo at 0.55 alpha is drawn first, so the full-colour draw after it sits on
    // top.
    drawBlurredPath(scope, glowCache, path, 8.0f, glow)
    f0.d_2.l(scope, path, color, 0.0f, null, 60)
}

// Keeps the part of the polygon that lies no further than `fraction` of the way from start towards end.
fun clipPolygonToHalfPlane(cokgen: List<androidx.compose.ui.geometry.Offset>, start: Long, end: Long, fraction: Float): ArrayList<androidx.compose.ui.geometry.Offset> {
    val axis = c0.b_2.h(end, start)
    val lengthSquared = c0.b_2.e(axis) * c0.b_2.e(axis) + c0.b_2.f(axis) * c0.b_2.f(axis)
    val limit = lengthSquared * fraction

    // Zero on the cut line, non-positive on the kept side, positive beyond it.
    fun distance(point: Long): Float {
        val relative = c0.b_2.h(point, start)
        return c0.b_2.e(axis) * c0.b_2.e(relative) + c0.b_2.f(axis) * c0.b_2.f(relative) - limit
    }

    val out = ArrayList<androidx.compose.ui.geometry.Offset>()
    for (idx in cokgen.indices) {
        val current = cokgen[idx].a
        val next = cokgen[(idx + 1) % cokgen.size].a
        val da = distance(current)
        val db = distance(next)
        // Kept vertices are copied in order; where an edge crosses the line, the crossing point is
        // inserted.
        if (da <= 0.0f) out.add(c0.b_2(current))
        if ((da <= 0.0f) != (db <= 0.0f)) {
            // t is where the distance changes sign along the edge: da -30 and db 30 give t 0.5,
            // the edge's midpoint.
            val t = da / (da - db)
            out.add(c0.b_2(c0.b_2.i(current, c0.b_2.j(t, c0.b_2.h(next, current)))))
        }
    }
    return out
}

fun androidx.compose.ui.graphics.drawscope.DrawScope.parlat(path: androidx.compose.ui.graphics.Path, color: Long, glowCache: RegionCache?) {
    val glow = d0.P_2.h()
    glow.e(d0.u_2.c(0.85f, color))
    // Three draws in order: an 18-radius halo at 0.85 alpha, the path in full colour, then a
    // derived colour at 0.9 alpha on top.
    drawBlurredPath(this, glowCache, path, 18.0f, glow)
    f0.d_2.l(this, path, color, 0.0f, null, 60)
    f0.d_2.l(this, path, d0.u_2.c(0.9f, d0.P_2.c(d0.P_2.O(color))), 0.0f, f0.h_2(2.0f, 0.0f, 0, 0, null, 30), 52)
}

// Delay until the next step boundary within the 900 ms cycle, never less than 1.
fun nextTimeStep(timeMillis: kotlin.Long, live: kotlin.Boolean): kotlin.Long {
    val interval = 900L
    // floorMod keeps the offset in 0..899 even for negative times.
    val offset = Math.floorMod(timeMillis, interval)
    val boundOffset = when {
        // When not live, the first 300 ms step on 50 ms boundaries: offset 120 gives 150, a 30 ms
        // wait; otherwise it waits for 450, then for 900, e.g. offset 700 waits 200.
        !live && offset < 300L -> 50L * (offset / 50L + 1L)
        offset < 450L -> 450L
        else -> interval
    }
    return (boundOffset - offset).coerceAtLeast(1L)
}

const val unsetFlag = 0
val shadowTint = d0.u_2.c(0.22f, d0.u_2.b)
val goldColor = d0.P_2.e(4292277247L)
val warmColor = d0.P_2.e(4294906893L)
val roseColor = d0.P_2.e(4290778382L)
val paleColor = d0.P_2.e(4294948435L)
val amberColor = d0.P_2.e(4293588735L)
/**
 * Base layer colour for drawDefaultGlow, with alpha 1.0.
 */
val fadeInBrush = d0.P_2.b(1.0f, 0.1f, 0.08f, 1.0f, androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb)
val fadeOutBrush = d0.P_2.b(1.0f, 0.85f, 0.25f, 0.95f, androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb)
