/*
 * Interprets one long in a way chosen by kind, acting on the object it is invoked with. The long
 * is written to a Parcel, compared as a millisecond time, used as a queue item id or packed point,
 * or used as the colour in drawing on a DrawScope. Each branch casts arg0 to the type it needs, so
 * a mismatched kind and argument throws. Kinds 7 and 8 also change shared state in SignalCache and
 * ProximityRules. Any kind outside 0 to 15 uses the last drawing branch.
 */
package app.transfer

import android.media.session.MediaController
import android.os.Parcel
import app.actions.LayoutMath
import app.automation.ProximityRules
import app.automation.Sample
import app.automation.SignalCache
import app.automation.SignalCatalog
import app.climate.ui.GaugeDrawing
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.drawing.StrokeStyle
import app.enginesound.Candidate
import app.geometry.Offset
import app.graphics.ColorFactory
import app.graphics.ColorValue
import app.recording.TouchTracker
import app.recording.drawDots
import app.recording.packIntPair
import app.rssi.observer.BluetoothMonitor
import app.rssi.observer.PhoneStatusCache
import app.units.PointValue
import app.util.CollectionUtils2
import app.util.SizeFactory
import app.torvetro.arac.byd.HashCombiner
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/** Tek bir long değer taşır; kind değerine göre bu değerle farklı işler yapar. */
class ActionInvoker(val timestamp: Long, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result depends on the branch. Age checks give a Boolean, kind 5 a String, kinds 9 and 10
     * a PointValue, kind 8 the update result or null, and the other branches Unit.
     */
    override fun invoke(arg0: Any?): Any? = when (kind) {
        0 -> (arg0 as Parcel).writeLong(timestamp)
        1 -> {
            val scope = arg0 as DrawScope
            // The picture is laid out on a 36 by 28 unit grid, and the smaller ratio keeps it
            // whole. For example, a 720x700 canvas gives min(20, 25) = 20 px per unit.
            val gridSize = min(scope.size.width / 36f, scope.size.height / 28f)
            val originX = HashCombiner.centerOrigin(gridSize, 36f, scope.size.width, 2f)
            val originY = HashCombiner.centerOrigin(gridSize, 28f, scope.size.height, 2f)
            // The stroke is 2.6 units thick, which is 52 px in that example, for both the lines
            // and the curves.
            val width = gridSize * 2.6f
            val stroke = StrokeStyle(
                width = width,
                cap = 1,
                join = 1
            )
            // Three horizontal strokes are drawn at grid rows 9, 14 and 19.
            scope.drawLine(
                timestamp,
                GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 2f, 9f),
                GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 18f, 9f),
                width,
                1
            )
            scope.drawLine(
                timestamp,
                GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 5f, 14f),
                GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 24f, 14f),
                width,
                1
            )
            scope.drawLine(
                timestamp,
                GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 9f, 19f),
                GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 20f, 19f),
                width,
                1
            )
            // Two open cubic curves start at the right ends of the first two lines, (18, 9) and
            // (24, 14). Each moveTo begins a separate subpath, so the curves are not joined.
            scope.drawPath(
                ColorFactory.newPath().apply {
                    moveTo(
                        GaugeDrawing.computeLevelOffset(
                            originX,
                            gridSize,
                            originY,
                            18f,
                            9f
                        ).x, GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 18f, 9f).y
                    )
                    cubicTo(
                        GaugeDrawing.computeLevelOffset(
                            originX,
                            gridSize,
                            originY,
                            28f,
                            9f
                        ).x, GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 28f, 9f).y,
                        GaugeDrawing.computeLevelOffset(
                            originX,
                            gridSize,
                            originY,
                            28f,
                            2f
                        ).x, GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 28f, 2f).y,
                        GaugeDrawing.computeLevelOffset(
                            originX,
                            gridSize,
                            originY,
                            22f,
                            3f
                        ).x, GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 22f, 3f).y
                    )
                    moveTo(
                        GaugeDrawing.computeLevelOffset(
                            originX,
                            gridSize,
                            originY,
                            24f,
                            14f
                        ).x, GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 24f, 14f).y
                    )
                    cubicTo(
                        GaugeDrawing.computeLevelOffset(
                            originX,
                            gridSize,
                            originY,
                            32f,
                            14f
                        ).x, GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 32f, 14f).y,
                        GaugeDrawing.computeLevelOffset(
                            originX,
                            gridSize,
                            originY,
                            32f,
                            25f
                        ).x, GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 32f, 25f).y,
                        GaugeDrawing.computeLevelOffset(
                            originX,
                            gridSize,
                            originY,
                            24f,
                            25f
                        ).x, GaugeDrawing.computeLevelOffset(originX, gridSize, originY, 24f, 25f).y
                    )
                },
                timestamp,
                style = stroke
            )
        }

        // True when the argument time is more than 60 s (kind 2) or 5 min (kind 3) before the
        // long. A future argument gives a negative age and therefore false.
        2 -> timestamp - (arg0 as Long) > 60_000L
        3 -> timestamp - (arg0 as Long) > 300_000L
        4 -> timestamp - (arg0 as TouchTracker).lastTime > 10_000L
        // Builds "prefix:flags:seconds". The flags are c or - for playing and b or - for a title,
        // and seconds is -1 when changeMs is not positive. For example, playing with no title,
        // long 65,000 and changeMs 5,000 give "...:c-:60".
        5 -> (arg0 as Candidate).let { candidate ->
                W3.k_2.x1(
                    24,
                    candidate.packageName
                ) + ":" + (if (candidate.playing) "c" else "-") + (if (candidate.hasTitle) "b" else "-") + ":" + if (candidate.changeMs > 0) (timestamp - candidate.changeMs) / 1000 else -1L
            }
        // The long is the queue item id.
        6 -> (arg0 as MediaController.TransportControls).skipToQueueItem(timestamp)
        // Expects the fields "time name value" separated by spaces. Any other field count is
        // ignored.
        7 -> (arg0 as String).let { csvLine ->
                val fields = csvLine.split(' ')
                if (fields.size == 3) {
                    val createdAt = fields[0].toLongOrNull()
                    val value = fields[2].toDoubleOrNull()
                    // A line is kept only if both numbers parse and its age is 0 to 1,209,600,000
                    // ms (14 days) inclusive. The name must also be known to SignalCatalog. Future
                    // times are dropped.
                    if (createdAt != null && value != null && timestamp - createdAt in 0..14 * 86_400_000L && SignalCatalog.findSignal(
                            fields[1]
                        ) != null
                    ) {
                        val sample = Sample(createdAt, fields[1], value)
                        // The sample is appended to the history and replaces the latest entry for
                        // its name. Duplicates are not checked, so a repeated line is added twice.
                        SignalCache.signalHistory.addLast(sample); SignalCache.lastSignals[fields[1]] =
                        sample
                    }
                }
            }

        8 -> {
            val list = arg0 as List<String>
            // Holding this lock keeps the get-or-create and the update together for all callers
            // that lock the same object.
            synchronized(ProximityRules) {
                // An empty list returns null and touches no cache.
                if (list.isEmpty()) null
                else {
                    val macs = B3.p_2.V0(B3.p_2.p0(list))
                    // A PhoneStatusCache is created the first time a key is seen. It is then
                    // updated with the evaluated state and the long as the time.
                    ProximityRules.cache.getOrPut(macs) { PhoneStatusCache() }
                        .update(BluetoothMonitor.evaluateState(macs), timestamp)
                }
            }
        }

        9 -> PointValue(timestamp)

        10 -> {
            // Rounds each coordinate to the nearest integer and repacks them, so (3.6, -1.4)
            // becomes (4, -1).
            val offset = Offset(timestamp)
            PointValue(
                packIntPair(
                    offset.x.roundToInt(),
                    offset.y.roundToInt()
                )
            )
        }

        11 -> {
            val scope = arg0 as DrawScope
            val width = scope.size.width
            val height = scope.size.height
            // The track has 91 points, spread from 6% to 74% of the width.
            val pointCount = 90
            val waveStart = width * 0.06f
            val points = List(pointCount + 1) { index ->
                val progress = index / pointCount.toFloat()
                val x = progress * width * 0.68f + waveStart
                // Dalga, genişliğe oranlanmış x konumundan hesaplanır.
                val relativeX = x / width
                // Height comes from a slow sine and a fast sine over relative x, raised by 46 dp.
                // A 12 dp sine of frequency 11 is then subtracted. Because y grows downward,
                // subtracting moves a point up.
                val wave = sin(6f * relativeX) * 0.06f + 0.30f
                val secondary = sin(17f * relativeX + 1f) * 0.02f
                val y = (1f - (secondary + wave)) * height - with(scope) { androidx.compose.ui.unit.Dp(46f).toPx() }
                val amplitude = with(scope) { androidx.compose.ui.unit.Dp(12f).toPx() }
                val frequency = 11f
                CollectionUtils2.packFloatPair(
                    x,
                    y - amplitude * sin(
                        relativeX * frequency
                    )
                )
            }
            // 90 × 0.35 = 31.5, which truncates to marker index 31, kept within 1..90.
            val carIndex = (pointCount * 0.35f).toInt()
                .coerceIn(1, pointCount)
            val baseColor = ColorValue.base
            // Three dot passes are drawn: a wide one in the base colour at 0.9 alpha, a thin one
            // in a fixed colour, and one in the long's colour given the marker index instead of
            // the count.
            points.drawDots(
                scope,
                pointCount,
                ColorValue.withAlpha(
                    0.9f,
                    baseColor
                ),
                with(scope) { androidx.compose.ui.unit.Dp(17f).toPx() }
            )
            points.drawDots(scope, pointCount, ColorFactory.fromArgb(773268511), with(scope) { androidx.compose.ui.unit.Dp(6f).toPx() })
            points.drawDots(scope, carIndex, timestamp, with(scope) { androidx.compose.ui.unit.Dp(8f).toPx() })
            // The marker is three concentric circles: a 34 dp halo at 0.25 alpha, an 18 dp base
            // disc and a 10 dp core.
            val position = points[carIndex]
            scope.drawCircle(
                ColorValue.withAlpha(
                    0.25f,
                    timestamp
                ), with(scope) { androidx.compose.ui.unit.Dp(34f).toPx() }, position
            )
            scope.drawCircle(baseColor, with(scope) { androidx.compose.ui.unit.Dp(18f).toPx() }, position)
            scope.drawCircle(timestamp, with(scope) { androidx.compose.ui.unit.Dp(10f).toPx() }, position)
        }

        12 -> {
            val scope = arg0 as DrawScope
            // A flat-topped hexagon fills the canvas. Its top and bottom span 20% to 80% of the
            // width, and its side points sit at mid-height.
            val hexPath = ColorFactory.newPath().apply {
                moveTo(scope.size.width * 0.2f, 0f)
                lineTo(scope.size.width * 0.8f, 0f)
                lineTo(scope.size.width, scope.size.height / 2f)
                lineTo(scope.size.width * 0.8f, scope.size.height)
                lineTo(scope.size.width * 0.2f, scope.size.height)
                lineTo(0f, scope.size.height / 2f)
                close()
            }
            // The hexagon is filled at 4% alpha, then outlined with a 2 dp stroke.
            scope.drawPath(
                hexPath,
                ColorValue.withAlpha(
                    0.04f,
                    timestamp
                )
            )
            scope.drawPath(
                hexPath,
                timestamp,
                style = StrokeStyle(
                    width = with(scope) { androidx.compose.ui.unit.Dp(2f).toPx() }
                )
            )
        }

        // Unlike kind 2, this is also true for a future argument. Any age that is negative or at
        // least 60,000 ms gives true.
        13 -> (timestamp - (arg0 as Long))
            .let { age -> age !in 0..59_999L }

        14 -> {
            val scope = arg0 as DrawScope
            scope.drawCircle(
                ColorValue.withAlpha(
                    0.22f,
                    timestamp
                ), LayoutMath.integerDensity(10, 1.5f, scope)
            )
            scope.drawCircle(timestamp, LayoutMath.ratioDensity(5, 1.5f, scope))
        }

        15 -> {
            val scope = arg0 as DrawScope
            val stroke = LayoutMath.integerDensity(8, 1.5f, scope)
            val arcOuter = LayoutMath.ratioDensity(70, 1.5f, scope)
            val arcLeft = LayoutMath.integerDensity(16, 1.5f, scope)
            // Half the stroke is added to the corner and a full stroke is taken off the size, so
            // the stroke's outer edge stays inside the intended box. For example, a stroke of 8 px
            // and an outer size of 70 px give a 62 px box offset by 4 px.
            val start = stroke / 2f
            val topLeft = CollectionUtils2.packFloatPair(
                arcLeft + start, with(scope) { androidx.compose.ui.unit.Dp(18f / 1.5f).toPx() } + start
            )
            val arcSize = arcOuter - stroke
            // The arc starts at 40 degrees and sweeps 280, leaving an 80 degree gap.
            scope.drawArc(
                timestamp, 40f, 280f, false,
                topLeft,
                SizeFactory.size(
                    arcSize,
                    arcSize
                ), style = StrokeStyle(width = stroke)
            )
            val barSize = SizeFactory.size(
                LayoutMath.ratioDensity(110, 1.5f, scope),
                with(scope) { androidx.compose.ui.unit.Dp(28f / 1.5f).toPx() }
            )
            val barColor = ColorValue.withAlpha(0.55f, timestamp)
            // The bar sits in the bottom-right corner, inset by 16/1.5 dp horizontally and 18/1.5
            // dp vertically.
            val barTopLeft = CollectionUtils2.packFloatPair(
                scope.size.width - with(scope) { androidx.compose.ui.unit.Dp(16f / 1.5f).toPx() } - barSize.width,
                scope.size.height - with(scope) { androidx.compose.ui.unit.Dp(18f / 1.5f).toPx() } - barSize.height
            )
            // A corner radius of half the height gives pill-shaped ends.
            val corner = barSize.height / 2f
            scope.drawRoundRect(
                barColor,
                barTopLeft,
                barSize,
                SizeFactory.cornerRadius(corner, corner)
            )
        }

        else -> {
            val scope = arg0 as DrawScope
            // The curve is defined on an 84 by 48 grid and each axis is scaled separately, so it
            // stretches with the canvas. Stroke width follows the horizontal scale.
            val scaleX = scope.size.width / 84f
            val scaleY = scope.size.height / 48f
            val path = ColorFactory.newPath().apply {
                moveTo(
                    2 * scaleX,
                    40 * scaleY
                ); cubicTo(14 * scaleX, 38 * scaleY, 18 * scaleX, 18 * scaleY, 30 * scaleX, 22 * scaleY); cubicTo(
                    42 * scaleX,
                    26 * scaleY,
                    48 * scaleX,
                    40 * scaleY,
                    58 * scaleX,
                    20 * scaleY
                ); cubicTo(68 * scaleX, 0 * scaleY, 72 * scaleX, 6 * scaleY, 82 * scaleX, 8 * scaleY)
            }
            scope.drawPath(
                path,
                timestamp,
                style = StrokeStyle(width = 3 * scaleX, cap = 1)
            )
        }
    }
}
