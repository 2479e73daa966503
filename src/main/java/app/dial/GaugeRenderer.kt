/*
 * Draws gauge scene elements onto a Compose DrawScope, taking live numbers, text and flags from a
 * DashValueFormatter and colors from the theme palette. Drawing starts in drawWithOpacity, or its
 * alias drawSource, which checks an element's condition, folds its opacity into the alpha and
 * applies its spin or offset motion. drawItem then dispatches on the element type, and groups and
 * repeats pass their children back through drawWithOpacity. Shapes go through getShape,
 * drawPathShape and drawIndicator, which cut them by a reveal value and paint glow, fill and
 * stroke. Parsed paths, outlines, path measures, strokes and pattern tiles are kept in the shared
 * ValueCache so later frames reuse them. Color references are resolved for the current theme
 * through resolveColor and resolveBrushColor.
 */
package app.dial

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.climate.ui.CarDrawLambda
import app.climate.util.TelemetriKt
import app.dashboard.CarColors
import app.dashboard.TrackPoint
import app.dashboard.dangerColor
import app.dashboard.drawCenteredLabel
import app.dashboard.drawSpeedDial
import app.dashboard.formatNumber
import app.dashboard.goodColor
import app.dashboard.mediaIconPath
import app.dashboard.warningColor
import app.i18n.AppLanguages.formatPercent
import app.i18n.AppLanguages
import app.input.localize
import app.lazy.AppUtils
import app.style.curveFraction
import app.style.interpolate
import app.torvetro.arac.byd.repeatOpacity
import java.util.IdentityHashMap
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/** Draws the interpreted scene elements of a gauge. */
class GaugeRenderer(
    private val dataSource: DashValueFormatter,
    private val palette: CarColors,
    val darkTheme: Boolean,
    private val values: Map<SmoothKey, State<Float>>,
    private val evreler: FloatArray,
    private val evreSirasi: IdentityHashMap<DataSource2, Int>,
    private val olcer: TextMeasurer,
    private val onbellek: ValueCache,
    private val rearImage: ImageBitmap?,
    private val topImage: ImageBitmap?,
    private val photoImage: ImageBitmap?,
    private val shadowsEnabled: Boolean,
) {
    /**
     * The TEXT palette role, light on the dark theme and dark on the light one; also the last fallback
     * color for text and zone icons.
     */
    private val defaultColor = Color(if (darkTheme) 0xFFF2F4F7 else 0xFF10151C)

    /**
     * Turns gradient stops into the position-to-color pairs the Compose gradient builders take.
     * Each stop's resolved color keeps its own alpha, multiplied by the stop's opacity and the
     * caller's alpha, so a stop at alpha 0.8 with opacity 0.5, drawn at 0.5, ends at 0.2.
     */
    private fun scaleStops(alpha: Float, stops: List<BusStop>): Array<Pair<Float, Color>> =
        stops.map { stop ->
            val color = resolveColor(stop.color)
            stop.position to color.copy(alpha = color.alpha * stop.opacity * alpha)
        }.toTypedArray()

    /**
     * Builds the paint for a fill or stroke style at the given alpha. A non-null tint replaces the
     * style entirely with a solid color, keeping the tint's own alpha scaled by alpha, so tinted
     * copies recolor gradients and patterns alike. Gradient coordinates are used as given, in the
     * element's drawing space.
     */
    fun createBrush(b: AppUtils, alpha: Float, tint: Color?): Brush {
        if (tint != null) {
            return SolidColor(tint.copy(alpha = tint.alpha * alpha))
        }
        return when (b) {
            is Color3 -> {
                val color = resolveColor(b.color)
                SolidColor(color.copy(alpha = color.alpha * alpha))
            }

            is LinearPath -> Brush.linearGradient(
                *scaleStops(alpha, b.duraklar),
                start = Offset(b.x0, b.y0),
                end = Offset(b.x1, b.y1),
            )

            is CircularPath -> Brush.radialGradient(
                *scaleStops(alpha, b.duraklar),
                center = Offset(b.x, b.y),
                radius = b.r,
            )

            is AngularPath -> Brush.sweepGradient(
                *scaleStops(alpha, b.duraklar),
                center = Offset(b.x, b.y),
            )

            is Pattern2 -> {
                // Tiles are keyed by the pattern together with its final color, so the same
                // pattern at another alpha or on the other theme gets its own bitmap.
                val base = resolveColor(b.color)
                val color = base.copy(alpha = base.alpha * alpha)
                val patterns = onbellek.patterns
                val image = patterns.getOrPut(b to color) {
                    // The tile cache is bounded: it is emptied once it is full.
                    if (patterns.size >= 64) {
                        // Clearing runs inside getOrPut before the new tile is stored, so the map
                        // never holds more than 64 tiles and the dropped ones are rebuilt on
                        // demand in later frames.
                        patterns.clear()
                    }
                    // A tile is spacing pixels square, rounded and never below 3; spacing 7.6
                    // gives an 8×8 bitmap. The shader repeats it in both directions, so the
                    // pattern period equals the tile size.
                    val tileSize = b.spacing.roundToInt().coerceAtLeast(3)
                    val bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.color = color.toArgb()
                    // The pattern's height is the stroke width of its lines and, for dots, the dot
                    // diameter.
                    paint.strokeWidth = b.height
                    val full = tileSize.toFloat()
                    val half = full / 2f
                    when (b.kind) {
                        PatternKind.DOTS -> canvas.drawCircle(half, half, b.height / 2f, paint)
                        PatternKind.HORIZONTAL -> canvas.drawLine(0f, half, full, half, paint)
                        PatternKind.VERTICAL -> canvas.drawLine(half, 0f, half, full, paint)
                        // Besides the main anti-diagonal on x+y=size, the lines on x+y=0 and
                        // x+y=2×size paint the parts of neighbouring tiles' stripes that a wide
                        // stroke spills into this tile's corners, so stripes join without gaps
                        // once tiled.
                        PatternKind.DIAGONAL -> {
                            canvas.drawLine(0f, full, full, 0f, paint)
                            canvas.drawLine(-half, half, half, -half, paint)
                            canvas.drawLine(half, full + half, full + half, half, paint)
                        }

                        PatternKind.GRID -> {
                            canvas.drawLine(0f, half, full, half, paint)
                            canvas.drawLine(half, 0f, half, full, paint)
                        }
                    }
                    bitmap.asImageBitmap()
                }
                ShaderBrush(ImageShader(image, TileMode.Repeated, TileMode.Repeated))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** Draws [p] when its condition holds, applying its opacity and its motion. */
    /** The dial preview's name for [drawWithOpacity]: one part drawn at [alpha]. */
    fun drawSource(ds: DrawScope, p: DataSource2, alpha: Float, tint: Color?) = drawWithOpacity(ds, p, alpha, tint)

    /**
     * Draws any element and is also the path taken by every Group and Repeat child. The opacity
     * expression is clamped to 0..1 before it multiplies the inherited alpha, and an element whose
     * combined opacity is at most 0.001 is skipped entirely, children included.
     */
    fun drawWithOpacity(ds: DrawScope, p: DataSource2, alpha: Float, tint: Color?) {
        if (!checkCondition(p.snapshot.condition)) return
        val opacity = readValue(p.snapshot.opacity).coerceIn(0f, 1f) * alpha
        if (opacity <= 0.001f) return
        val motion = p.snapshot.motion
        if (motion == null) {
            drawItem(ds, p, opacity, tint)
            return
        }
        // Animation phases live in the shared evreler array at the slot evreSirasi gives this
        // element; an element without a slot uses phase 0, which means no rotation and no offset.
        val index = evreSirasi[p]
        val phase = if (index != null) evreler[index] else 0f
        when (motion) {
            is Spin -> ds.rotate(phase, Offset(motion.pivotX, motion.pivotY)) {
                drawItem(ds, p, opacity, tint)
            }

            is DragOffset -> {
                // For a drag offset the phase scales the full offset, so phase 0.5 with dx 40
                // moves the item 20 to the right.
                val dx = motion.dx * phase
                val dy = motion.dy * phase
                ds.translate(dx, dy) {
                    drawItem(ds, p, opacity, tint)
                }
            }
        }
    }

    /** Draws one element's content, without its condition, opacity or motion. */
    fun drawItem(scope: DrawScope, element: DataSource2, alpha: Float, tint: Color?) {
        // Callers go through drawWithOpacity, which has already checked the condition and folded
        // opacity into alpha. Scene nodes draw nothing themselves. getShape returns an outline for
        // all six shape kinds listed here, so the non-null assertion holds for them.
        when (element) {
            is Scene -> Unit

            is PathElement, is Rectangle, is Circle, is Ellipse, is Line, is Arc ->
                drawPathShape(scope, element, getShape(element)!!, alpha, tint)

            is TextElement -> {
                // Text color goes first to the tint, then the fill color reference, then a solid
                // fill style, then defaultColor; gradient and pattern fill styles are not used for
                // text.
                val appearance = element.snapshot
                val base = tint
                    ?: appearance.fillColor?.let { resolveBrushColor(it) }
                    ?: (appearance.fillStyle as? Color3)?.let { resolveColor(it.color) }
                    ?: defaultColor
                val color = base.copy(alpha = base.alpha * alpha)
                val style = element.textStyle
                // Static text, localized hints and unit symbols are uppercased with the current
                // app language's locale when the style asks for it, so case rules follow the
                // chosen language.
                val text: AnnotatedString = when (val source = element.content) {
                    is Text -> AnnotatedString(
                        if (style.uppercase) source.text.uppercase(AppLanguages.current.locale) else source.text
                    )

                    is TextValue -> {
                        var label = localize(source.text.hint)
                        if (style.uppercase) {
                            label = label.uppercase(AppLanguages.current.locale)
                        }
                        AnnotatedString(label)
                    }

                    is UnitValue -> {
                        var unit = DashValueFormatter.unitSymbol(source.unit)
                        if (style.uppercase) {
                            unit = unit.uppercase(AppLanguages.current.locale)
                        }
                        AnnotatedString(unit)
                    }

                    is Value -> {
                        val unitConfig = source.unit
                        // A value counts as a percentage only when a unit config is present and
                        // the data's unit is YUZDE. It is then shown as a whole number from intOf
                        // rather than the formatter's text.
                        val percent = unitConfig != null && source.data.unit == ValueUnit.YUZDE
                        val display = (if (percent) {
                            dataSource.intOf(source.data)?.let { formatNumber(0, it.toDouble()) }
                        } else {
                            dataSource.format2(source.data)
                        }) ?: "\u2014"
                        if (unitConfig == null) {
                            AnnotatedString(display)
                        } else {
                            // The unit part uses its own font, size and weight, at 60% of the text
                            // color's alpha, with letter spacing reset to zero.
                            val dimmed = SpanStyle(
                                color = color.copy(alpha = color.alpha * 0.6f),
                                fontSize = unitConfig.size.sp,
                                fontWeight = FontWeight(unitConfig.weight),
                                fontFamily = fontFamilies[unitConfig.type],
                                letterSpacing = 0.sp,
                            )
                            val builder = AnnotatedString.Builder()
                            if (percent) {
                                // The locale's percent pattern is split around its digit to place the sign.
                                val pattern = formatPercent(0, 0.0)
                                // Only the first digit is cut out of the locale's formatted zero,
                                // so a pattern "0%" gives prefix "" and suffix "%" while "%0"
                                // gives prefix "%"; a pattern with no digit falls back to a
                                // trailing percent sign.
                                val digit = pattern.indexOfFirst { it.isDigit() }
                                val (prefix, suffix) = if (digit < 0) {
                                    "" to "%"
                                } else {
                                    pattern.substring(0, digit) to pattern.substring(digit + 1)
                                }
                                if (prefix.isNotEmpty()) {
                                    builder.withStyle(dimmed) { append(prefix) }
                                }
                                builder.append(display)
                                if (suffix.isNotEmpty()) {
                                    builder.withStyle(dimmed) { append(suffix) }
                                }
                            } else {
                                builder.append(display)
                                builder.withStyle(dimmed) {
                                    // Other values get a space and the data's unit symbol after
                                    // the number, uppercased by the unit config's own flag rather
                                    // than the text style's.
                                    var unitToken = DashValueFormatter.unitSymbol(source.data)
                                    if (unitConfig.uppercase) {
                                        unitToken = unitToken.uppercase(AppLanguages.current.locale)
                                    }
                                    append(" $unitToken")
                                }
                            }
                            builder.toAnnotatedString()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Empty text is neither measured nor drawn.
                if (text.text.isNotEmpty()) {
                    val maxWidth = element.maxWidth
                    val constraints = if (maxWidth != null) {
                        // A width limit is rounded and kept at 1 pixel or more; without one the
                        // text is measured unconstrained. Text is always one line, and text too
                        // long for the limit ends in an ellipsis.
                        Constraints(maxWidth = maxWidth.toFloat().roundToInt().coerceAtLeast(1))
                    } else {
                        Constraints()
                    }
                    val layout = olcer.measure(
                        text,
                        textStyle(style, color),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        constraints = constraints,
                    )
                    // Alignment factors shift the measured box from the anchor: a factor of 0.5
                    // with a width of 80 at x 100 puts the left edge at 60, centering the text on
                    // the anchor.
                    val left = element.positionX - layout.size.width * element.horizontalAlign.factor
                    val top = element.positionY - layout.size.height * element.verticalAlign.scale
                    val reveal = appearance.fill
                    // With a reveal, only the fraction of the text's width given by the live value
                    // is shown; when that value is missing the text is not drawn at all.
                    if (reveal != null) {
                        val value = findValue(reveal.source, reveal.smoothing)
                        if (value != null) {
                            val fraction = curveFraction(value, reveal.inputs)
                            // The clip is meant to limit only the width, so 2 pixels are added
                            // above and below the measured line box.
                            val clipPadding = 2f
                            val right = layout.size.width * fraction + left
                            val bottom = layout.size.height + top + clipPadding
                            scope.clipRect(left, top - clipPadding, right, bottom) {
                                drawText(layout, topLeft = Offset(left, top), blendMode = blendModeOf(appearance.blendMode))
                            }
                        }
                    } else {
                        scope.drawText(layout, topLeft = Offset(left, top), blendMode = blendModeOf(appearance.blendMode))
                    }
                }
            }

            is ScaleLayout -> {
                // Ticks and labels take the tint when one is passed, while bands always keep their
                // own resolved colors.
                val tickBase = tint ?: resolveColor(element.color)
                val tickColor = tickBase.copy(alpha = tickBase.alpha * alpha)
                val rangeStart = element.interval.first
                val rangeEnd = element.interval.second
                for (band in element.red) {
                    val bandBase = resolveColor(band.color)
                    val bandColor = bandBase.copy(alpha = bandBase.alpha * alpha)
                    // On an arc track each band is a stroked arc. Scale angles count clockwise
                    // from 12 o'clock while drawArc counts from 3 o'clock, hence the -90.
                    if (element.shape == ShapeType.ARC) {
                        val from = scaleFraction(element, band.start)
                        val to = scaleFraction(element, band.end)
                        // The stroke is centered so the band's outer edge lies band.distance
                        // inside the scale radius: radius 100, distance 4 and thickness 6 center
                        // the stroke at 93, covering 90 to 96.
                        val radius = element.radius - band.distance - band.thickness / 2f
                        val diameter = 2 * radius
                        scope.drawArc(
                            color = bandColor,
                            startAngle = element.sweepAngle * from + element.startAngle - 90f,
                            sweepAngle = (to - from) * element.sweepAngle,
                            useCenter = false,
                            topLeft = Offset(element.posX - radius, element.posY - radius),
                            size = Size(diameter, diameter),
                            style = Stroke(width = band.thickness),
                        )
                        continue
                    }
                    // Other tracks get the band as a polyline offset along the track's normal.
                    val path = Path()
                    // 25 samples spaced evenly in value from the band's start to its end
                    // approximate the band; each goes through scaleFraction, so a nonlinear scale
                    // bends the band along with the track.
                    for (i in 0..24) {
                        val point = trackPoint(element, scaleFraction(element, (band.end - band.start) * i / 24 + band.start))
                        // Moving each sample by half the thickness plus the distance along the
                        // normal leaves the band's near edge band.distance away from the track.
                        val offset = band.thickness / 2f + band.distance
                        val x = point.normalX * offset + point.x
                        val y = point.normalY * offset + point.y
                        if (i == 0) {
                            path.moveTo(x, y)
                        } else {
                            path.lineTo(x, y)
                        }
                    }
                    scope.drawPath(path, bandColor, style = Stroke(width = band.thickness))
                }
                // The loop steps by the smallest configured step; at least one of the three steps
                // must be set, or the !! throws.
                val step = listOfNotNull(element.minorStep, element.mediumStep, element.majorStep).minOrNull()!!
                val span = rangeEnd - rangeStart
                // The 0.001 margin keeps float error from dropping the last tick: span 240 with
                // step 20 gives 12, so 13 values from 0 to 240 are visited.
                val tickCount = (span / step + 0.001f).toInt()
                val horizontal = element.horizontalTicks
                for (i in 0..tickCount) {
                    val value = i * step + rangeStart
                    // A tick takes the size of the largest step it lands on, major first, so a
                    // value on both the major and the minor grid is drawn as major; values on no
                    // grid are skipped.
                    val length = when {
                        isOnStep(rangeStart, value, element.majorStep) -> element.majorSize
                        isOnStep(rangeStart, value, element.mediumStep) -> element.mediumSize
                        isOnStep(rangeStart, value, element.minorStep) -> element.minorSize
                        else -> continue
                    }
                    // A zero or negative size hides that tick class.
                    if (!(length <= 0f)) {
                        val point = trackPoint(element, scaleFraction(element, value))
                        // Horizontal ticks ignore the track's slant and point straight left or
                        // right, toward the side the normal faces; otherwise ticks run along the
                        // normal.
                        val (dx, dy) = if (horizontal) {
                            (if (point.normalX >= 0f) 1f else -1f) to 0f
                        } else {
                            point.normalX to point.normalY
                        }
                        // Width is picked by comparing the length with majorSize: a tick of that
                        // length gets the full thickness, every other tick 60% of it.
                        val width = if (length == element.majorSize) element.thickness else element.thickness * 0.6f
                        scope.drawLine(
                            tickColor,
                            start = Offset(point.x, point.y),
                            end = Offset(dx * length + point.x, dy * length + point.y),
                            strokeWidth = width,
                        )
                    }
                }
                // Without digit settings the scale ends after its ticks.
                val labels = element.digit ?: return
                val labelBase = tint ?: resolveColor(labels.renk)
                val labelStyle = textStyle(labels.yazi, labelBase.copy(alpha = labelBase.alpha * alpha))
                // Labels sit only at major steps, counted with the same 0.001 margin as the ticks.
                val labelCount = (span / element.majorStep + 0.001f).toInt()
                for (i in 0..labelCount) {
                    val value = i * element.majorStep + rangeStart
                    val point = trackPoint(element, scaleFraction(element, value))
                    val (dx, dy) = if (horizontal) {
                        (if (point.normalX >= 0f) 1f else -1f) to 0f
                    } else {
                        point.normalX to point.normalY
                    }
                    val x = dx * labels.uzaklik + point.x
                    val y = dy * labels.uzaklik + point.y
                    // Dividing by bolen rescales the number shown: 3000 with bolen 1000 prints 3
                    // and 2500 prints 2.5 with one decimal; a result within 0.001 of an integer
                    // drops its fraction.
                    val scaled = value / labels.bolen
                    val label = if (abs(scaled - scaled.roundToInt()) < 0.001f) {
                        scaled.roundToInt().toString()
                    } else {
                        formatNumber(1, scaled.toDouble())
                    }
                    val layout = olcer.measure(label, labelStyle)
                    // Unless dik is set, arc labels turn about their center by the same
                    // clockwise-from-top angle as their tick, so a label at the top stays upright
                    // and one at 90 degrees lies on its side; labels on other tracks are always
                    // upright.
                    if (!labels.dik && element.shape == ShapeType.ARC) {
                        val angle = scaleFraction(element, value) * element.sweepAngle + element.startAngle
                        scope.rotate(angle, Offset(x, y)) {
                            drawText(
                                layout,
                                topLeft = Offset(x - layout.size.width / 2f, y - layout.size.height / 2f),
                            )
                        }
                    } else {
                        scope.drawText(
                            layout,
                            topLeft = Offset(x - layout.size.width / 2f, y - layout.size.height / 2f),
                        )
                    }
                }
            }

            is Group -> {
                // Group transforms come from expressions, so they can follow live data. They apply
                // as translate, then rotate and scale about the pivot (px, py); rotation and
                // scaling are left out when they would change nothing.
                val dx = readValue(element.x)
                val dy = readValue(element.y)
                val rotation = readValue(element.don)
                val scaleFactor = readValue(element.olcek)
                scope.withTransform({
                    translate(dx, dy)
                    if (rotation != 0f) {
                        rotate(rotation, Offset(element.px, element.py))
                    }
                    // The uniform olcek factor multiplies both olcekX and olcekY.
                    if (scaleFactor != 1f || element.olcekX != 1f || element.olcekY != 1f) {
                        scale(
                            element.olcekX * scaleFactor,
                            scaleFactor * element.olcekY,
                            Offset(element.px, element.py),
                        )
                    }
                }) {
                    // The mask path is parsed through the cache and clips the children in the
                    // group's transformed coordinates.
                    val clip = element.maske
                    if (clip != null) {
                        clipPath(parsePath(clip)) {
                            for (child in element.parcalar) {
                                // Children go back through drawWithOpacity, so each keeps its own
                                // condition, opacity and motion on top of the group's alpha and
                                // tint.
                                drawWithOpacity(scope, child, alpha, tint)
                            }
                        }
                    } else {
                        for (child in element.parcalar) {
                            drawWithOpacity(scope, child, alpha, tint)
                        }
                    }
                }
            }

            is Repeat -> {
                // With a lit config, the live value's fraction of count sets how many leading
                // copies are lit: count 10 and fraction 0.34 round to 3, lighting copies 0 to 2,
                // and a missing value lights none. Without one, highlighted stays null and no copy
                // is lit or dimmed.
                val highlight = element.lit
                val count = element.count
                val highlighted: Int? = if (highlight != null) {
                    val value = findValue(highlight.source, highlight.smoothing)
                    if (value == null) 0 else (curveFraction(value, highlight.inputs) * count).roundToInt()
                } else {
                    null
                }
                val highlightColor = element.litColor?.let { resolveColor(it) }
                for (i in 0 until count) {
                    val index = i.toFloat()
                    // Each copy's alpha comes from repeatOpacity for its index, clamped to 0..1;
                    // copies after the lit ones are also multiplied by sonukSaydamlik.
                    val copyAlpha = repeatOpacity(element.opacityStep, index, 1f, alpha).coerceIn(0f, 1f) *
                        (if (highlighted != null && i >= highlighted) element.sonukSaydamlik else 1f)
                    if (!(copyAlpha <= 0.001f)) {
                        // Lit copies are tinted with litColor; with no litColor they keep their
                        // own colors.
                        val copyTint = if (highlighted != null && i < highlighted) highlightColor else null
                        // Offset, rotation and scale grow with the copy index: copy 4 with a
                        // rotation of 15 turns 60 degrees about the pivot, and with a scaleStep of
                        // 0.1 is scaled to 1.4.
                        scope.withTransform({
                            if (element.offsetX != 0f || element.offsetY != 0f) {
                                translate(element.offsetX * index, element.offsetY * index)
                            }
                            if (element.rotation != 0f) {
                                rotate(element.rotation * index, Offset(element.pivotX, element.pivotY))
                            }
                            if (element.scaleStep != 0f) {
                                // Scale is held at 0.01 or more so long runs with a negative step
                                // never flip a copy: scaleStep -0.1 at index 12 would give -0.2
                                // and becomes 0.01.
                                val stepScale = (element.scaleStep * index + 1f).coerceAtLeast(0.01f)
                                scale(stepScale, stepScale, Offset(element.pivotX, element.pivotY))
                            }
                        }) {
                            drawWithOpacity(scope, element.piece, copyAlpha, copyTint)
                        }
                    }
                }
            }

            is AssetPart -> {
                val zone = element.asset
                val x = element.left
                val y = element.top
                val width = element.width
                val height = element.height
                // The top-view image is fitted inside the box with its aspect ratio kept and
                // centered: a 400×400 image in a 200×100 box uses factor 0.25, draws 100×100 and
                // starts 50 in from the left. On the light theme it is drawn at 90% of the alpha;
                // with no image nothing is drawn.
                if (zone == AssetKind.CAR_TOP) {
                    val image = topImage
                    if (image != null) {
                        val fit = min(width / image.width, height / image.height)
                        val fittedWidth = image.width * fit
                        val fittedHeight = image.height * fit
                        scope.drawImage(
                            image,
                            srcOffset = IntOffset.Zero,
                            srcSize = IntSize(image.width, image.height),
                            dstOffset = IntOffset(
                                ((width - fittedWidth) / 2 + x).roundToInt(),
                                ((height - fittedHeight) / 2 + y).roundToInt(),
                            ),
                            dstSize = IntSize(fittedWidth.roundToInt(), fittedHeight.roundToInt()),
                            alpha = alpha * (if (darkTheme) 1f else 0.9f),
                        )
                    }
                } else if (zone == AssetKind.CAR_REAR) {
                    // The rear image fills the box width, keeps its aspect ratio and sits on the
                    // box's bottom edge: a 600×200 image in a box 300 wide is 100 tall and drawn
                    // from y + height - 100.
                    val image = rearImage
                    if (image != null) {
                        val scaledHeight = image.height * width / image.width
                        scope.drawImage(
                            image,
                            srcOffset = IntOffset.Zero,
                            srcSize = IntSize(image.width, image.height),
                            dstOffset = IntOffset(x.roundToInt(), (y + height - scaledHeight).roundToInt()),
                            dstSize = IntSize(width.roundToInt(), scaledHeight.roundToInt()),
                            alpha = alpha,
                        )
                    }
                } else {
                    // Other asset kinds draw a vector icon from zoneIcons whose path uses a
                    // 24-unit box, scaled to the part's width and height separately; a kind
                    // without an icon draws nothing.
                    val icon = zoneIcons[zone]
                    if (icon != null) {
                        val base = tint ?: element.color?.let { resolveColor(it) } ?: defaultColor
                        val color = base.copy(alpha = base.alpha * alpha)
                        scope.translate(x, y) {
                            scale(width / 24f, height / 24f, Offset.Zero) {
                                drawPath(parsePath(icon), color)
                            }
                        }
                    }
                }
            }

            is Signal -> {
                // sag selects which indicator is read; while it is on, a soft radial glow with a
                // radius of 0.9 times the icon size is drawn behind the icon, centered on it.
                val active = if (element.sag) dataSource.s.rightSignal else dataSource.s.leftSignal
                val color = resolveColor(element.color)
                val iconSize = element.length
                val iconScale = iconSize / 24f
                val x = element.left
                val y = element.top
                if (active) {
                    val half = iconSize / 2
                    val centerX = half + x
                    val centerY = half + y
                    val radius = iconSize * 0.9f
                    scope.drawCircle(
                        Brush.radialGradient(
                            listOf(color.copy(alpha = 0.55f * alpha), Color.Transparent),
                            center = Offset(centerX, centerY),
                            radius = radius,
                        ),
                        radius = radius,
                        center = Offset(centerX, centerY),
                    )
                }
                scope.translate(x, y) {
                    scale(iconScale, iconScale, Offset.Zero) {
                        // A path in label replaces the built-in arrow for that side. The icon's
                        // alpha is set outright rather than multiplied with the resolved color's
                        // alpha, and an inactive signal is drawn at dimness times alpha.
                        val icon = element.label ?: if (element.sag) rightSignalPath else leftSignalPath
                        drawPath(
                            parsePath(icon),
                            color.copy(alpha = alpha * (if (active) 1f else element.dimness)),
                        )
                    }
                }
            }

            is Selection -> drawGear(scope, element, alpha)
            is Stick -> drawRangeArc(scope, element, alpha)
            is RingElement -> drawKnob(scope, element, alpha)
            is Clock -> drawClockHands(scope, element, alpha)
            is NavMarker -> drawMediaLabel(scope, element, alpha)
            is MediaItem -> drawTimeLine(scope, element, alpha)

            is SpeedLimit -> {
                // Only a positive speed limit is shown; null or zero draws nothing.
                val count = dataSource.s.speedLimit?.takeIf { it > 0 }
                if (count != null) {
                    scope.drawSpeedDial(olcer, count, Offset(element.x, element.y), element.r, !darkTheme)
                }
            }

            is Preset -> {
                // The label shows only when ready is true, so null counts as not ready; en and boy
                // are the label box's width and height.
                if (dataSource.s.ready == true) {
                    scope.drawCenteredLabel(
                        olcer,
                        localize("kdn.hazirKisa"),
                        Rect(element.x, element.y, element.en + element.x, element.boy + element.y),
                        !darkTheme,
                    )
                }
            }

            is WindowPart -> drawWindowPart(scope, element, alpha)
        }
    }

    /** A bar filled from its start value to the current value. */
    fun drawRangeArc(scope: DrawScope, element: Stick, alpha: Float) {
        // x, y, en and boy give the bar's box and yaricap its corner radius; the optional iz track
        // fills the whole box behind the value.
        val corner = CornerRadius(element.yaricap, element.yaricap)
        val x = element.x
        val y = element.y
        val width = element.en
        val height = element.boy
        val trail = element.iz
        if (trail != null) {
            val trackBase = resolveColor(trail)
            scope.drawRoundRect(
                trackBase.copy(alpha = trackBase.alpha * alpha),
                topLeft = Offset(x, y),
                size = Size(width, height),
                cornerRadius = corner,
            )
        }
        // Without a value only the track remains.
        val value = findValue(element.veri, element.yumusatma) ?: return
        val end = curveFraction(value, element.girdi)
        val startValue = element.baslangic
        // Both ends go through the same input curve. Without baslangic the bar starts at fraction
        // 0; with it, the bar grows from that value toward the current one in either direction.
        val start = if (startValue != null) curveFraction(startValue.toFloat(), element.girdi) else 0f
        val from = min(end, start)
        val to = max(end, start)
        val length = to - from
        if (length < 0.0001f) return
        // A value below the start uses eksiRenk when set, else renk: in a horizontal bar 200 wide,
        // start 0.5 and value 0.2 fill 60 wide from x + 40.
        val colorRef = (if (end < start) element.eksiRenk else null) ?: element.renk
        val base = resolveColor(colorRef)
        val color = base.copy(alpha = base.alpha * alpha)
        // Vertical bars grow upward from the bottom: height 100 with fractions 0.2 to 0.7 gives a
        // box from y + 30 that is 50 tall.
        if (element.dikey) {
            scope.drawRoundRect(
                color,
                topLeft = Offset(x, (1 - to) * height + y),
                size = Size(width, height * length),
                cornerRadius = corner,
            )
        } else {
            scope.drawRoundRect(
                color,
                topLeft = Offset(width * from + x, y),
                size = Size(width * length, height),
                cornerRadius = corner,
            )
        }
    }

    /** A ring: an optional track arc and the value arc over it. */
    fun drawKnob(scope: DrawScope, element: RingElement, alpha: Float) {
        // The ring is centered on (x, y) with radius r and a stroke kalinlik wide with the chosen
        // cap. bas is the start angle clockwise from 12 o'clock and aci the full sweep; the -90
        // moves to drawArc's 3 o'clock origin.
        val radius = element.r
        val topLeft = Offset(element.x - radius, element.y - radius)
        val diameter = 2 * radius
        val size = Size(diameter, diameter)
        val cap = when (element.uc) {
            Cap.BUTT -> StrokeCap.Butt
            Cap.ROUND -> StrokeCap.Round
            Cap.SQUARE -> StrokeCap.Square
        }
        val stroke = Stroke(width = element.kalinlik, cap = cap)
        val startAngle = element.bas
        val trail = element.iz
        // The track always spans the whole sweep aci, in its own color.
        if (trail != null) {
            val trackBase = resolveColor(trail)
            scope.drawArc(
                trackBase.copy(alpha = trackBase.alpha * alpha),
                startAngle - 90f,
                element.aci,
                false,
                topLeft,
                size,
                style = stroke,
            )
        }
        val value = findValue(element.veri, element.yumusatma) ?: return
        val fraction = curveFraction(value, element.girdi)
        // No value arc is drawn for a zero or negative fraction. With bas -135, aci 270 and
        // fraction 0.5, the value arc starts at lower left and sweeps 135 degrees clockwise to 12
        // o'clock.
        if (fraction <= 0f) return
        // The value color goes through resolveBrushColor, so it can shift with a live value.
        val base = resolveBrushColor(element.renk)
        scope.drawArc(
            base.copy(alpha = base.alpha * alpha),
            startAngle - 90f,
            element.aci * fraction,
            false,
            topLeft,
            size,
            style = stroke,
        )
    }

    /** The live value under the given smoothing, else the raw value of the data source. */
    fun findValue(data: DataSource, smoothing: Int): Float? {
        // A smoothed State is looked up only when smoothing is positive; when smoothing is 0 or no
        // State exists for that key, the raw value from the formatter is returned, which may be
        // null.
        var value: Float? = null
        if (smoothing > 0) {
            value = values[SmoothKey(data, smoothing)]?.value
        }
        return value ?: dataSource.floatOf(data)
    }

    /**
     * No condition means visible. Below and Above compare strictly and fail when the value is
     * missing. An All with no conditions passes and an AnyOf with none fails, following Kotlin's
     * all and any.
     */
    fun checkCondition(condition: Condition?): Boolean = when (condition) {
        null -> true
        is ValueMatch -> dataSource.codeOf(condition.veri) == condition.deger
        is Flag -> dataSource.booleanOf(condition.veri) == condition.deger
        is Below -> {
            val value = dataSource.floatOf(condition.veri)
            value != null && value < condition.esik
        }

        is Above -> {
            val value = dataSource.floatOf(condition.veri)
            value != null && value > condition.esik
        }

        is HasValue -> {
            // The value is asked for in its declared type, and the check passes when its presence
            // equals the expected flag, so HasValue can also test that a value is absent.
            val present = when (condition.data.valueType) {
                EnumType.SAYI -> dataSource.floatOf(condition.data) != null
                EnumType.METIN -> dataSource.format2(condition.data) != null
                EnumType.MANTIK -> dataSource.booleanOf(condition.data) != null
            }
            present == condition.present
        }

        is All -> condition.kosullar.all { checkCondition(it) }
        is AnyOf -> condition.kosullar.any { checkCondition(it) }
        else -> throw NoWhenBranchMatchedException()
    }

    /** The navigation title, with its subtitle in the secondary color. */
    fun drawTimeLine(scope: DrawScope, element: MediaItem, alpha: Float) {
        // Nothing is drawn without a navigation title.
        val title = dataSource.s.navTitle ?: return
        val base = resolveColor(element.color)
        val color = base.copy(alpha = base.alpha * alpha)
        val secondaryBase = resolveColor(element.secondColor)
        val secondary = secondaryBase.copy(alpha = secondaryBase.alpha * alpha)
        val builder = AnnotatedString.Builder()
        builder.append(title)
        val subtitle = dataSource.s.navSubtitle
        if (subtitle != null) {
            // The subtitle follows a middle dot with two spaces on each side, in the secondary
            // color.
            builder.withStyle(SpanStyle(color = secondary)) {
                append("  \u00b7  " + subtitle)
            }
        }
        val text = builder.toAnnotatedString()
        val style = textStyle(element.text, color)
        // Width is limited to element.size; the line is centered vertically on posY and moved left
        // by the alignment factor times its width.
        val constraints = Constraints(maxWidth = element.size.roundToInt())
        val layout = olcer.measure(
            text,
            style,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            constraints = constraints,
        )
        val shift = layout.size.width * element.alignment.factor
        scope.drawText(layout, topLeft = Offset(element.posX - shift, element.posY - layout.size.height / 2f))
    }

    /** The playing track with its source icon and artist. */
    fun drawMediaLabel(scope: DrawScope, element: NavMarker, alpha: Float) {
        // Nothing is drawn without a music title.
        val title = dataSource.s.music ?: return
        val iconBase = resolveColor(element.accent)
        val iconColor = iconBase.copy(alpha = iconBase.alpha * alpha)
        val textBase = resolveColor(element.color)
        val textColor = textBase.copy(alpha = textBase.alpha * alpha)
        val iconSize = element.iconSize
        val iconScale = iconSize / 24f
        val snapshot = dataSource.s
        val x = element.posX
        val y = element.posY
        // The source icon, drawn in a 24-unit box, is scaled to iconSize with its left edge at
        // posX and centered vertically on posY; an iconSize of 0 hides it and removes its indent.
        if (iconSize > 0f) {
            val iconTop = y - iconSize / 2f
            scope.translate(x, iconTop) {
                scale(iconScale, iconScale, Offset.Zero) {
                    drawPath(parsePath(mediaIconPath(snapshot.musicSource)), iconColor)
                }
            }
        }
        val builder = AnnotatedString.Builder()
        builder.append(title)
        val artist = snapshot.artist
        if (artist != null) {
            // The artist follows a padded middle dot at 60% of the text color's alpha.
            builder.withStyle(SpanStyle(color = textColor.copy(alpha = textColor.alpha * 0.6f))) {
                append("  \u00b7  " + artist)
            }
        }
        val text = builder.toAnnotatedString()
        val style = element.text
        // Text starts after the icon plus a gap of half the font size: iconSize 24 with size 16
        // indents by 32, and the width left for text is size minus that, at least 1 pixel.
        val indent = if (iconSize > 0f) style.size * 0.5f + iconSize else 0f
        val maxWidth = (element.size - indent).roundToInt().coerceAtLeast(1)
        val layout = olcer.measure(
            text,
            textStyle(style, textColor),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            constraints = Constraints(maxWidth = maxWidth),
        )
        scope.drawText(layout, topLeft = Offset(x + indent, y - layout.size.height / 2f))
    }

    /** The point on the scale's track at [fraction], with the track's normal there. */
    fun trackPoint(scale: ScaleLayout, fraction: Float): TrackPoint {
        // Ticks, band samples and labels are placed with this. The normal is a unit vector used to
        // push marks off the track.
        val originX = scale.posX
        val originY = scale.posY
        return when (scale.shape) {
            ShapeType.LINE -> {
                val dx = scale.endX - originX
                val dy = scale.endY - originY
                // The length is held at 0.001 or more so a line with coinciding ends does not
                // divide by zero. The normal (-dy, dx)/length is the direction turned a quarter
                // turn; for a line running right it points down the screen.
                val length = hypot(dx, dy).coerceAtLeast(0.001f)
                TrackPoint(dx * fraction + originX, dy * fraction + originY, -dy / length, dx / length, 1)
            }

            ShapeType.ARC -> {
                // Angles run clockwise from 12 o'clock in screen coordinates, giving x = r·sin and
                // y = -r·cos. The normal is the negated offset from the center, so it points
                // inward: at 90 degrees the point is r right of center and the normal is (-1, 0).
                val angle = Math.toRadians((scale.sweepAngle * fraction + scale.startAngle).toDouble())
                val sine = sin(angle).toFloat()
                val cosine = -cos(angle).toFloat()
                val radius = scale.radius
                TrackPoint(radius * sine + originX, radius * cosine + originY, -sine, -cosine, 1)
            }

            ShapeType.PATH -> {
                // PATH tracks need their path data in label. Its measure is cached per parsed
                // Path, and the normal is the tangent turned a quarter turn, as in the LINE case.
                val path = parsePath(scale.label!!)
                val measure = onbellek.measures.getOrPut(path) {
                    PathMeasure().apply { setPath(path, false) }
                }
                val position = measure.getPosition(measure.length * fraction)
                val tangent = measure.getTangent(measure.length * fraction)
                TrackPoint(position.x, position.y, -tangent.y, tangent.x, 1)
            }
        }
    }

    /** The photo, or else the window's own drawing, clipped to the part's mask or bounds. */
    fun drawWindowPart(scope: DrawScope, element: WindowPart, alpha: Float) {
        // A photo is used only when the window's source is PHOTO and photoImage is loaded; with no
        // photo and gizle set, the part is skipped. All drawing happens in part-local coordinates
        // after moving to left and top.
        val window = element.window
        val photo = if (window.kaynak == WindowSource.PHOTO) photoImage else null
        if (photo == null && window.gizle) return
        scope.translate(element.left, element.top) {
            val mask = element.mask
            val drawer: (DrawScope) -> Unit = if (photo != null) {
                CropImageDrawer(element, photo, alpha, this@GaugeRenderer)
            } else {
                CarDrawLambda(element, this@GaugeRenderer, alpha, 2)
            }
            // The mask path is in those local coordinates; without one the drawing is clipped to
            // the part's own width and height.
            if (mask != null) {
                clipPath(parsePath(mask)) {
                    drawer(scope)
                }
            } else {
                clipRect(0f, 0f, element.width, element.height) {
                    drawer(scope)
                }
            }
        }
    }

    /** Resolves a color reference to a concrete color for this theme. */
    fun resolveColor(r: Color2): Color = when (r) {
        is Color2Value -> Color(r.argb.toInt())
        is DayNightPair -> resolveColor(if (darkTheme) r.night else r.day)
        is ExitData -> when (r.key) {
            // Palette keys map to the theme's CarColors or to fixed colors, and DayNightPair
            // resolves recursively, choosing night on the dark theme. SIGNAL uses a fixed color on
            // the dark theme and goodColor on the light one.
            SegmentKey.MODE -> palette.primary
            SegmentKey.SECONDARY -> palette.secondary
            SegmentKey.TERTIARY -> palette.tertiary
            SegmentKey.SIGNAL -> if (darkTheme) Color(0xFF0FA55C) else goodColor
            SegmentKey.WARNING -> warningColor
            SegmentKey.BRAKE -> dangerColor
            SegmentKey.TEXT -> defaultColor
            // TEXT_DIM is the text color at 55% alpha.
            SegmentKey.TEXT_DIM -> defaultColor.copy(alpha = 0.55f)
            SegmentKey.BACKGROUND -> Color(if (darkTheme) 0xFF050608 else 0xFFEEF1F4)
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Unlike resolveColor, the result here may depend on live data.
     */
    fun resolveBrushColor(r: TelemetriKt): Color = when (r) {
        is ConstantColor -> resolveColor(r.color)
        is TransitionSpec -> {
            // A transition spreads its colors evenly over the curved 0..1 range and blends the two
            // neighbours: with 3 colors, fraction 0.75 gives position 1.5, index 1 and an even mix
            // of colors 1 and 2, and fraction 1 clamps to index 1 at weight 1, the last color. It
            // needs two colors or more; a missing value gives the first.
            val value = findValue(r.source, r.smoothing)
            val colors = r.colors
            if (value == null) {
                resolveColor(colors.first())
            } else {
                val position = curveFraction(value, r.inputs) * (colors.size - 1)
                val index = position.toInt().coerceIn(0, colors.size - 2)
                lerp(
                    resolveColor(colors[index]),
                    resolveColor(colors[index + 1]),
                    (position - index).coerceIn(0f, 1f),
                )
            }
        }

        is StepSpec -> {
            // Steps read the raw value without smoothing. The first threshold in list order that
            // the value is below picks the color at the same index: thresholds [10, 50] with value
            // 30 choose colors[1], while 70 or a missing value gives the fallback.
            val value = dataSource.floatOf(r.source)
            var chosen = r.fallback
            if (value != null) {
                for (i in 0 until r.thresholds.size) {
                    if (value < r.thresholds[i]) {
                        chosen = r.colors[i]
                        break
                    }
                }
            }
            resolveColor(chosen)
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Hands turn clockwise from 12 o'clock at 30 degrees per hour and 6 per minute or second, and
     * a missing value counts as 0. They are drawn hour, minute, then second, so later hands cover
     * earlier ones, and a hub in the minute hand's color, with its alpha set outright, covers
     * their roots.
     */
    fun drawClockHands(scope: DrawScope, element: Clock, alpha: Float) {
        val center = Offset(element.left, element.top)
        val hour = dataSource.floatOf(DataSource.CLOCK_HOUR)
        val hourAngle = (hour ?: 0f) * 30f
        val radius = element.radius
        val thickness = element.thickness
        // The hour hand is 55% of the radius and 1.4 times as thick; the minute hand is 85% at the
        // base thickness, and the optional second hand 90% at 0.4 times.
        drawNeedle(scope, alpha, center, element, hourAngle, radius * 0.55f, thickness * 1.4f, resolveColor(element.hourHand))
        val minute = dataSource.floatOf(DataSource.CLOCK_MINUTE)
        val minuteAngle = (minute ?: 0f) * 6f
        val minuteLength = radius * 0.85f
        drawNeedle(scope, alpha, center, element, minuteAngle, minuteLength, element.thickness, resolveColor(element.minuteHand))
        val secondHand = element.secondHand
        if (secondHand != null) {
            val second = dataSource.floatOf(DataSource.CLOCK_SECOND)
            drawNeedle(
                scope, alpha, center, element, (second ?: 0f) * 6f, radius * 0.9f, thickness * 0.4f,
                resolveColor(secondHand),
            )
        }
        scope.drawCircle(resolveColor(element.minuteHand).copy(alpha = alpha), radius = thickness * 1.3f, center = center)
    }

    /**
     * Evaluates a numeric expression against the formatter and the smoothed values; opacity and
     * group transforms are read this way.
     */
    fun readValue(x: Expression): Float = evaluateExpression(x, dataSource, values)

    /** The element's outline, built once and cached; null for elements that are not shapes. */
    fun getShape(p: DataSource2): Path? {
        // Outlines are cached in onbellek.paths under the element itself, so an outline reflects
        // the element's fields at its first call; non-shape elements return null each time and
        // nothing is stored for them.
        val paths = onbellek.paths
        val cached = paths[p]
        if (cached != null) return cached
        val path: Path = when (p) {
            is PathElement -> {
                val shape = Path()
                // The parsed path is added to a new Path, so the transform below changes only this
                // outline and not the path parsePath keeps in its cache.
                shape.addPath(parsePath(p.label))
                val scale = p.scale
                // Translation and scale are applied only when they differ from identity.
                if (scale != 1f || p.positionX != 0f || p.positionY != 0f) {
                    val matrix = Matrix()
                    matrix.translate(p.positionX, p.positionY)
                    matrix.scale(scale, scale)
                    shape.transform(matrix)
                }
                shape
            }

            is Rectangle -> Path().apply {
                addRoundRect(
                    RoundRect(
                        p.x,
                        p.y,
                        p.x + p.en,
                        p.y + p.boy,
                        CornerRadius(p.yaricap, p.yaricap),
                    )
                )
            }

            is Circle -> Path().apply {
                addOval(Rect(center = Offset(p.x, p.y), radius = p.r))
            }

            is Ellipse -> Path().apply {
                addOval(Rect(p.x - p.rx, p.y - p.ry, p.x + p.rx, p.y + p.ry))
            }

            is Line -> Path().apply {
                moveTo(p.x0, p.y0)
                lineTo(p.x1, p.y1)
            }

            is Arc -> {
                val shape = Path()
                val oval = Rect(center = Offset(p.x, p.y), radius = p.radius)
                // A sliced arc is a closed wedge through the center, which drawIndicator fills; an
                // open arc is only an outline and is never filled. Start angles count clockwise
                // from 12 o'clock.
                if (p.sliced) {
                    shape.moveTo(p.x, p.y)
                    shape.arcTo(oval, p.start - 90f, p.sweep, false)
                    shape.close()
                } else {
                    shape.arcTo(oval, p.start - 90f, p.sweep, true)
                }
                shape
            }

            else -> return null
        }
        paths[p] = path
        return path
    }

    /** Draws a shape, limited by its reveal to the part between the start and the current value. */
    fun drawPathShape(scope: DrawScope, element: DataSource2, path: Path, alpha: Float, tint: Color?) {
        // Without a reveal the whole shape is drawn. With one, a missing value or an empty span
        // between the start and current fractions draws nothing, and from and to are ordered so
        // the visible part can lie on either side of startValue.
        val appearance = element.snapshot
        val reveal = appearance.fill
        val blendMode = blendModeOf(appearance.blendMode)
        if (reveal == null) {
            drawIndicator(appearance, tint, alpha, element, blendMode, scope, path)
            return
        }
        val value = findValue(reveal.source, reveal.smoothing) ?: return
        val end = curveFraction(value, reveal.inputs)
        val startValue = reveal.startValue
        val start = if (startValue != null) curveFraction(startValue.toFloat(), reveal.inputs) else 0f
        val from = min(start, end)
        val to = max(start, end)
        if (to - from < 0.0001f) return
        val direction = reveal.direction
        // A PATH reveal keeps the stretch of outline between the two fractions of its length: with
        // length 200 and fractions 0.25 to 0.5, the piece from 50 to 100 is drawn with the same
        // glow, fill and stroke.
        if (direction == Direction.PATH) {
            val measure = onbellek.measures.getOrPut(path) {
                PathMeasure().apply { setPath(path, false) }
            }
            val segment = Path()
            measure.getSegment(measure.length * from, measure.length * to, segment)
            drawIndicator(appearance, tint, alpha, element, blendMode, scope, segment)
            return
        }
        // Other directions clip to a slice of the geometric bounds: LEFT_TO_RIGHT with bounds
        // starting at 10, 100 wide, and fractions 0 to 0.4 keeps x from 10 to 50. The other axis
        // gets 1 extra pixel on each side.
        val bounds = path.getBounds()
        val revealed = when (direction) {
            Direction.LEFT_TO_RIGHT -> Rect(
                bounds.width * from + bounds.left,
                bounds.top - 1,
                bounds.width * to + bounds.left,
                bounds.bottom + 1,
            )

            Direction.RIGHT_TO_LEFT -> Rect(
                bounds.right - bounds.width * to,
                bounds.top - 1,
                bounds.right - bounds.width * from,
                bounds.bottom + 1,
            )

            Direction.BOTTOM_TO_TOP -> Rect(
                bounds.left - 1,
                bounds.bottom - bounds.height * to,
                bounds.right + 1,
                bounds.bottom - bounds.height * from,
            )

            Direction.TOP_TO_BOTTOM -> Rect(
                bounds.left - 1,
                bounds.height * from + bounds.top,
                bounds.right + 1,
                bounds.height * to + bounds.top,
            )

            Direction.PATH -> bounds
        }
        // The clip is widened across the reveal so strokes and glow are not cut off.
        val strokeWidth = appearance.lineStyle?.thickness ?: 0f
        // The room added is twice the glow's boy plus the whole stroke width, since getBounds
        // covers only the geometry; boy 3 with a stroke 4 wide adds 10 on each side, while the
        // edges that move with the value stay exact.
        val padding = (appearance.glow?.boy ?: 0f) * 2 + strokeWidth
        val clip = if (direction != Direction.LEFT_TO_RIGHT && direction != Direction.RIGHT_TO_LEFT) {
            revealed.copy(left = revealed.left - padding, right = revealed.right + padding)
        } else {
            revealed.copy(top = revealed.top - padding, bottom = revealed.bottom + padding)
        }
        scope.clipRect(clip.left, clip.top, clip.right, clip.bottom) {
            drawIndicator(appearance, tint, alpha, element, blendMode, scope, path)
        }
    }

    /** Draws a shape's glow, fill and stroke. */
    private fun drawIndicator(
        appearance: Appearance,
        tint: Color?,
        alpha: Float,
        element: DataSource2,
        blendMode: BlendMode,
        scope: DrawScope,
        path: Path,
    ) {
        // Glow is drawn only when shadows are enabled, and before fill and stroke so it lies
        // beneath them.
        if (shadowsEnabled) {
            val glow = appearance.glow
            if (glow != null) {
                val base = tint ?: resolveColor(glow.renk)
                // Each glow layer uses 16% of the color's alpha times the strength guc and the
                // alpha, clamped to 0..1.
                val glowColor = base.copy(alpha = (base.alpha * 0.16f * glow.guc * alpha).coerceIn(0f, 1f))
                // Widening faint strokes stand in for a blur.
                for (layer in 4 downTo 1) {
                    // Widths run from twice boy down to half of it (2, 1.5, 1 and 0.5 times),
                    // widest first, so the layers overlap more near the path and build a falloff;
                    // each width's Stroke is cached.
                    val width = glow.boy * layer / 2f
                    val stroke = onbellek.glowStrokes.getOrPut(width) {
                        Stroke(width = width, cap = StrokeCap.Round, join = StrokeJoin.Round)
                    }
                    scope.drawPath(path, glowColor, style = stroke)
                }
            }
        }
        val fillColor = appearance.fillColor
        val fill: Brush? = if (fillColor != null) {
            val base = tint ?: resolveBrushColor(fillColor)
            SolidColor(base.copy(alpha = base.alpha * alpha))
        } else {
            appearance.fillStyle?.let { createBrush(it, alpha, tint) }
        }
        // Fill is skipped for lines and unsliced arcs, which are open outlines.
        if (fill != null && element !is Line && (element !is Arc || element.sliced)) {
            scope.drawPath(path, fill, style = Fill, blendMode = blendMode)
        }
        val lineStyle = appearance.lineStyle
        if (lineStyle != null) {
            // The brush is rebuilt on each draw because it carries the alpha and tint, while the
            // Stroke, which depends only on the line style, is cached per style with its dash
            // intervals starting at phase 0.
            val strokeBrush = createBrush(lineStyle.paint, alpha, tint)
            val stroke = onbellek.strokes.getOrPut(lineStyle) {
                Stroke(
                    width = lineStyle.thickness,
                    cap = when (lineStyle.cap) {
                        Cap.BUTT -> StrokeCap.Butt
                        Cap.ROUND -> StrokeCap.Round
                        Cap.SQUARE -> StrokeCap.Square
                    },
                    join = when (lineStyle.corner) {
                        Action.MITER -> StrokeJoin.Miter
                        Action.ROUND -> StrokeJoin.Round
                        Action.BEVEL -> StrokeJoin.Bevel
                    },
                    pathEffect = lineStyle.dashes?.let { PathEffect.dashPathEffect(it.toFloatArray(), 0f) },
                )
            }
            scope.drawPath(path, strokeBrush, style = stroke, blendMode = blendMode)
        }
    }

    /** Parses SVG path data once; the cache is keyed by the string instance. */
    fun parsePath(d: String): Path = onbellek.paths.getOrPut(d) {
        // The same onbellek.paths map also holds getShape's outlines, under element keys.
        PathParser().parsePathString(d).toPath()
    }

    /**
     * Draws the letters P, R, N and D in four equal slots. The letter equal to the GEAR code gets
     * the selected color, size and weight, keeping the normal style's font, spacing, italic and
     * uppercase flags.
     */
    fun drawGear(scope: DrawScope, element: Selection, alpha: Float) {
        val gear = dataSource.codeOf(DataSource.GEAR)
        listOf("P", "R", "N", "D").forEachIndexed { index, label ->
            val active = label == gear
            val spec = if (active) {
                val normal = element.font
                TextStyle2(
                    normal.type,
                    element.selectedSize,
                    element.selectedThickness,
                    normal.spacing,
                    normal.italic,
                    normal.uppercase,
                )
            } else {
                element.font
            }
            val base = resolveColor(if (active) element.selectedColor else element.color)
            val layout = olcer.measure(label, textStyle(spec, base.copy(alpha = base.alpha * alpha)))
            // Slot centers are a quarter of width apart, starting an eighth in: width 200 puts
            // horizontal letters at x + 25, 75, 125 and 175. Vertical layouts use width as the
            // column's length along y.
            val (x, y) = if (element.vertical) {
                element.x to (index + 0.5f) * element.width / 4f + element.y
            } else {
                (index + 0.5f) * element.width / 4f + element.x to element.y
            }
            scope.drawText(
                layout,
                topLeft = Offset(x - layout.size.width / 2f, y - layout.size.height / 2f),
            )
        }
    }

    companion object {
        /**
         * Maps the element's blend setting to Compose modes: NORMAL is plain source-over and ADD
         * is Plus.
         */
        @JvmStatic
        fun blendModeOf(k: app.dial.BlendMode): BlendMode = when (k) {
            app.dial.BlendMode.NORMAL -> BlendMode.SrcOver
            app.dial.BlendMode.ADD -> BlendMode.Plus
            app.dial.BlendMode.MULTIPLY -> BlendMode.Multiply
            app.dial.BlendMode.SCREEN -> BlendMode.Screen
        }

        /**
         * Shared by all measured text. The tnum feature asks for tabular figures so changing
         * digits keep the same width, letter spacing is in em so it scales with size, and font
         * padding is turned off so Android adds no extra space to the measured height.
         */
        @JvmStatic
        fun textStyle(y: TextStyle2, color: Color): TextStyle = TextStyle(
            color = color,
            fontSize = y.size.sp,
            fontWeight = FontWeight(y.weight),
            fontStyle = if (y.italic) FontStyle.Italic else FontStyle.Normal,
            fontFamily = fontFamilies[y.type],
            fontFeatureSettings = "tnum",
            letterSpacing = y.spacing.em,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )

        /** True when [value] lies a whole number of [step]s from [start]. */
        private fun isOnStep(start: Float, value: Float, step: Float?): Boolean {
            // A missing step never matches. The tolerance is in step units, so with step 20 values
            // within 0.02 of a multiple count.
            if (step == null) return false
            val steps = (value - start) / step
            return abs(steps - steps.roundToInt()) < 0.001f
        }

        /** Maps a scale value to its 0..1 position: through the interval table when present, else linearly. */
        private fun scaleFraction(scale: ScaleLayout, value: Float): Float {
            // With a matches table the fraction comes from interpolate over its value and fraction
            // columns, letting nonlinear dials space values unevenly. Otherwise interval 0..240
            // with value 60 gives 0.25, and values outside the interval clamp to 0 or 1.
            val interval = scale.matches
            if (interval != null) {
                return interpolate(value, interval.map { it.first }, interval.map { it.second })
            }
            val range = scale.interval
            val start = range.first
            return ((value - start) / (range.second - start)).coerceIn(0f, 1f)
        }

        /**
         * Draws one hand from the center; 0 degrees points up and angles grow clockwise, so 90
         * points right. The color's own alpha is multiplied by alpha, and the hand has round caps.
         */
        private fun drawNeedle(
            scope: DrawScope,
            alpha: Float,
            center: Offset,
            clock: Clock,
            degrees: Float,
            length: Float,
            width: Float,
            color: Color,
        ) {
            val angle = Math.toRadians(degrees.toDouble())
            val faded = color.copy(alpha = color.alpha * alpha)
            val endX = clock.left + (sin(angle) * length).toFloat()
            val endY = (cos(angle) * length).toFloat()
            scope.drawLine(
                faded,
                start = center,
                end = Offset(endX, clock.top - endY),
                strokeWidth = width,
                cap = StrokeCap.Round,
            )
        }
    }
}
