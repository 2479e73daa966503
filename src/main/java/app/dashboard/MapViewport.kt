package app.dashboard

import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The map window of the two-arc dial: its top-left ([left], [top]) in the design space and its [scale]
 * (the vehicle box's width over 1000, so the map's 1000 x 380 units fill the box).
 */
class MapViewport(val left: Float, val top: Float, val scale: Float) {
    val rect: Rect get() = Rect(left, top, left + 1000f * scale, top + 380f * scale)

    /** The design-space point of map unit ([x], [y]). */
    fun toCanvas(x: Float, y: Float): Offset = Offset(left + x * scale, top + y * scale)
}

/**
 * A map a screen lays into the dial: [shown] while the map is on, [render] paints it into the viewport
 * (dark when the second argument is false). Null (no map) unless a screen provides one.
 */
class MapController(val shown: State<Boolean>, val render: DrawScope.(MapViewport, Boolean) -> Unit)

val LocalMapController = compositionLocalOf<MapController?> { null }
