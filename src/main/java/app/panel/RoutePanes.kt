package app.panel

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.actions.CarBridge
import app.climate.theme.AppIcons
import app.climate.theme.TextStyles2
import app.climate.theme.accentBackground
import app.climate.theme.scaledSp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.recording.DetectionSettings
import app.recording.RectBounds
import app.recording.Shape
import app.torvetro.ui.AppColors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/*
 * The two panes of the hand-drawing editor (RouteComposables.RouteMapContent): the camera picture
 * of the chosen channel with the drawn zones, and the controls. Zones are kept in the detection
 * frame's fractions (DetectionSettings.sekiller, what buildMask reads); the panes work in the
 * channel's own fractions (0..1 of [RectBounds]) and map with RouteComposables.scalePoint. The
 * draft of a polygon is kept in the channel's fractions. `editing` is the kind of the zone being
 * drawn, the shape's add flag (as RouteComparisonAction builds the rectangle): true watches the
 * area ("aa.tur.algila"), false ignores it ("aa.tur.yoksay"). The modes are "dik" (drag a rectangle), "cokgen" (tap the corners, then
 * "aa.bitti") and "izgara" (tap the 4x4 cells of the channel to ignore them, izgara[channel - 1]).
 */

/** Zones whose centre lies in [bounds], in the channel's fractions. */
private fun channelZones(bounds: RectBounds, settings: DetectionSettings): List<Shape> =
    settings.zones.filter { RouteComposables.isPointInBounds(bounds, it) }.map { zone ->
        Shape(zone.add, zone.points.map { (x, y) -> toChannel(bounds, x, y) })
    }

private fun toChannel(bounds: RectBounds, x: Float, y: Float): Pair<Float, Float> =
    ((x - bounds.left) / (bounds.right - bounds.left)) to ((y - bounds.top) / (bounds.bottom - bounds.top))

/** A point of the canvas as the channel's fraction, kept inside the picture. */
private fun fractionOf(size: IntSize, offset: Offset): Pair<Float, Float> =
    (offset.x / size.width).coerceIn(0f, 1f) to (offset.y / size.height).coerceIn(0f, 1f)

/** Stores a zone drawn in the channel's fractions; true when it was stored (at most 64 zones, the oldest go). */
private fun addZone(context: Context, config: State<DetectionSettings>, bounds: RectBounds, add: Boolean, points: List<Pair<Float, Float>>): Boolean {
    val shape = Shape(add, points.map { RouteComposables.scalePoint(bounds, it) })
    return RouteComposables.canAddPoint(config, context, shape)
}

/** Toggles the grid cell under [at] of [channel] (bit row * 4 + column of izgara[channel - 1]). */
private fun toggleCell(context: Context, config: State<DetectionSettings>, channel: Int, at: Pair<Float, Float>) {
    val settings = config.value
    val column = (at.first * 4).toInt().coerceIn(0, 3)
    val row = (at.second * 4).toInt().coerceIn(0, 3)
    val grid = MutableList(max(4, settings.izgara.size)) { settings.izgara.getOrElse(it) { 0 } }
    grid[channel - 1] = grid[channel - 1] xor (1 shl (row * 4 + column))
    CarBridge.applySettings(context, settings.copy(izgara = grid))
}

@Composable
fun RoutePreviewPane(
    bounds: RectBounds,
    isAvmRoute: Boolean,
    channel: MutableIntState,
    mode: MutableState<String>,
    config: State<DetectionSettings>,
    frameState: State<Bitmap?>,
    context: Context,
    tokens: AppColors,
    editing: MutableState<Boolean>,
    draftPoints: MutableState<List<Pair<Float, Float>>>,
    statusState: State<String?>,
    isMozaik: Boolean,
) {
    val bitmap = frameState.value
    // The picture keeps the channel's shape in the frame: its share of the frame's width over its
    // share of the height, times the frame's own width over height (1 before the first frame).
    val frameRatio = if (bitmap != null && bitmap.height > 0) bitmap.width.toFloat() / bitmap.height else 1f
    val ratio = abs((bounds.right - bounds.left) / (bounds.bottom - bounds.top)) * frameRatio
    val image = remember(bitmap) { bitmap?.asImageBitmap() }
    val dragStart = remember(channel.intValue, mode.value) { mutableStateOf<Pair<Float, Float>?>(null) }
    val dragEnd = remember(channel.intValue, mode.value) { mutableStateOf<Pair<Float, Float>?>(null) }
    val add = rememberUpdatedState(editing.value)
    val settings = config.value
    val zones = remember(settings, bounds) { channelZones(bounds, settings) }
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        val shape = RoundedCornerShape((24 / 1.5f).dp)
        Box(
            Modifier.aspectRatio(ratio, false)
                .clip(shape)
                .background(Color.Black)
                .border(1.dp, Color(0x1FFFFFFF), shape),
        ) {
            Canvas(
                Modifier.matchParentSize().pointerInput(mode.value, channel.intValue, bounds) {
                    when (mode.value) {
                        "dik" -> detectDragGestures(
                            onDragStart = { dragStart.value = fractionOf(size, it); dragEnd.value = dragStart.value },
                            onDragEnd = {
                                val a = dragStart.value
                                val b = dragEnd.value
                                dragStart.value = null
                                dragEnd.value = null
                                // A rectangle up to 3% of a side is dropped, as RouteComparisonAction does.
                                if (a != null && b != null && abs(a.first - b.first) > 0.03f && abs(a.second - b.second) > 0.03f) {
                                    addZone(
                                        context, config, bounds, add.value,
                                        listOf(a, b.first to a.second, b, a.first to b.second),
                                    )
                                }
                            },
                            onDragCancel = { dragStart.value = null; dragEnd.value = null },
                        ) { change, _ -> dragEnd.value = fractionOf(size, change.position) }
                        "cokgen" -> detectTapGestures { draftPoints.value = draftPoints.value + fractionOf(size, it) }
                        else -> detectTapGestures { toggleCell(context, config, channel.intValue, fractionOf(size, it)) }
                    }
                },
            ) {
                if (image != null) {
                    // The channel's part of the frame, stretched over the canvas.
                    val left = (bounds.left * image.width).toInt()
                    val top = (bounds.top * image.height).toInt()
                    drawImage(
                        image,
                        srcOffset = IntOffset(left, top),
                        srcSize = IntSize(
                            ((bounds.right * image.width).toInt() - left).coerceAtLeast(1),
                            ((bounds.bottom * image.height).toInt() - top).coerceAtLeast(1),
                        ),
                        dstSize = IntSize(size.width.toInt(), size.height.toInt()),
                    )
                }
                if (mode.value == "izgara") {
                    drawGrid(settings.izgara.getOrElse(channel.intValue - 1) { 0 })
                }
                zones.forEach { RouteComposables.drawRoutePolyline(this, it.points, it.add, false) }
                if (draftPoints.value.isNotEmpty()) {
                    RouteComposables.drawRoutePolyline(this, draftPoints.value, add.value, true)
                }
                val a = dragStart.value
                val b = dragEnd.value
                if (a != null && b != null) {
                    RouteComposables.drawRoutePolyline(this, listOf(a, b.first to a.second, b, a.first to b.second), add.value, false)
                }
            }
            // No picture yet: why ("aa.onizleme.<status>"), or that the camera is being opened.
            if (bitmap == null) {
                val status = statusState.value
                Column(
                    Modifier.align(Alignment.Center).widthIn(max = (460 / 1.5f).dp).padding((24 / 1.5f).dp),
                    verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(AppIcons.lazyIcon42.value as ImageVector, null, Modifier.size((40 / 1.5f).dp), tint = Color(0x99FFFFFF))
                    Text(
                        localize(if (status != null) "aa.onizleme.$status" else "aa.onizlemeAciliyor"),
                        textAlign = TextAlign.Center,
                        style = TextStyles2.body.copy(
                            color = if (status != null) RouteComposables.secondaryColor else Color(0xD9FFFFFF),
                            fontSize = scaledSp(18),
                        ),
                    )
                }
            }
            if (isAvmRoute) {
                RouteComposables.RouteStatusPill(
                    RouteComposables.getDirectionLabel(channel.intValue, isMozaik),
                    Modifier.align(Alignment.TopStart).padding((16 / 1.5f).dp),
                    if (bitmap != null) tokens.textMuted else RouteComposables.secondaryColor,
                )
            }
            if (zones.isNotEmpty()) {
                RouteComposables.RouteStatusPill(
                    localize("aa.sekilSayisi", "n" to zones.size),
                    Modifier.align(Alignment.TopEnd).padding((16 / 1.5f).dp),
                )
            }
            // A polygon is finished with at least three corners; it is kept as a draft otherwise.
            if (mode.value == "cokgen" && draftPoints.value.isNotEmpty()) {
                RouteComposables.RouteActionButton(
                    localize("aa.bitti"), AppIcons.Check, RouteComposables.primaryColor, draftPoints.value.size >= 3,
                    Modifier.align(Alignment.BottomCenter).padding(bottom = (18 / 1.5f).dp),
                ) {
                    if (addZone(context, config, bounds, editing.value, draftPoints.value)) draftPoints.value = emptyList()
                }
            }
        }
    }
}

/** The 4x4 cells of the channel: the ignored ones (set bits of [bits]) shaded, with the cell lines. */
private fun DrawScope.drawGrid(bits: Int) {
    val cell = Size(size.width / 4, size.height / 4)
    for (row in 0 until 4) for (column in 0 until 4) {
        if (((bits shr (row * 4 + column)) and 1) == 1) {
            drawRect(Color(0x99000000), Offset(column * cell.width, row * cell.height), cell)
        }
    }
    for (i in 1 until 4) {
        drawLine(Color(0x66FFFFFF), Offset(i * cell.width, 0f), Offset(i * cell.width, size.height), 1.dp.toPx())
        drawLine(Color(0x66FFFFFF), Offset(0f, i * cell.height), Offset(size.width, i * cell.height), 1.dp.toPx())
    }
    drawRect(Color(0x66FFFFFF), style = Stroke(1.dp.toPx()))
}

@Composable
fun RouteControlPane(
    isAvmRoute: Boolean,
    tokens: AppColors,
    isMozaik: Boolean,
    channel: MutableIntState,
    draftPoints: MutableState<List<Pair<Float, Float>>>,
    mode: MutableState<String>,
    editing: MutableState<Boolean>,
    context: Context,
    config: State<DetectionSettings>,
    canEdit: Boolean,
    bounds: RectBounds,
) {
    // Cameras: channels 1..4, named by position (numbered on a mosaic); a change drops the draft.
    if (isAvmRoute) {
        RouteComposables.RouteSection(localize("aa.kameralar")) {
            val options = ArrayList((1..4).map { RouteComposables.getDirectionLabel(it, isMozaik) to (null as ImageVector?) })
            RouteComposables.ChannelSelector(options, channel.intValue - 1, 2) {
                channel.intValue = it + 1
                draftPoints.value = emptyList()
            }
        }
    }
    val modes = listOf("dik", "cokgen", "izgara")
    RouteComposables.RouteSection(localize("aa.bolum.cizim")) {
        val options = ArrayList(modes.map { localize("aa.arac.$it") to (null as ImageVector?) })
        RouteComposables.ChannelSelector(options, modes.indexOf(mode.value), 3) {
            mode.value = modes[it]
            draftPoints.value = emptyList()
        }
    }
    // The grid only ignores cells, so the kind of zone is chosen only for the drawn shapes.
    if (mode.value != "izgara") {
        RouteComposables.RouteSection(localize("aa.bolum.tur")) {
            RouteComposables.RouteBadge(
                localize("aa.tur.algila"), localize("aa.algilaAlt"), RouteComposables.primaryColor, false,
                editing.value, Modifier.fillMaxWidth(),
            ) { editing.value = true }
            RouteComposables.RouteBadge(
                localize("aa.tur.yoksay"), localize("aa.yoksayAlt"), RouteComposables.secondaryColor, true,
                !editing.value, Modifier.fillMaxWidth(),
            ) { editing.value = false }
        }
    }
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape((18 / 1.5f).dp)).background(tokens.accentBackground)
            .padding(horizontal = (18 / 1.5f).dp, vertical = (14 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(AppIcons.lazyIcon42.value as ImageVector, null, Modifier.size((22 / 1.5f).dp), tint = tokens.textMuted)
        Text(localize("aa.ipucu." + mode.value), style = TextStyles2.tiny.copy(color = tokens.text))
    }
    val settings = config.value
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
        // Undo drops the draft when there is one, else the last zone drawn.
        RouteComposables.RouteActionButton(
            localize("aa.geriAl"), AppIcons.lazyIcon71.value as ImageVector, tokens.text,
            draftPoints.value.isNotEmpty() || settings.zones.isNotEmpty(), Modifier.weight(1f),
        ) {
            if (draftPoints.value.isNotEmpty()) {
                draftPoints.value = emptyList()
            } else {
                RouteComposables.isRouteVisible(context, config.value.copy(zones = config.value.zones.dropLast(1)))
            }
        }
        // Clear: the draft, the channel's ignored cells and the zones whose centre is in the channel.
        RouteComposables.RouteActionButton(
            localize(if (isAvmRoute) "aa.temizle" else "aa.temizleKisa"), AppIcons.lazyIcon101.value as ImageVector,
            tokens.textMuted, canEdit, Modifier.weight(1f),
        ) {
            draftPoints.value = emptyList()
            val current = config.value
            val grid = MutableList(max(4, current.izgara.size)) { current.izgara.getOrElse(it) { 0 } }
            grid[min(channel.intValue, grid.size) - 1] = 0
            RouteComposables.isRouteVisible(
                context,
                current.copy(izgara = grid).copy(zones = current.zones.filterNot { RouteComposables.isPointInBounds(bounds, it) }),
            )
        }
    }
}
