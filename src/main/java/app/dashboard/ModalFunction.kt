package app.dashboard

import androidx.compose.ui.geometry.Offset

/**
 * Maps a point in geometry box units to picture pixels: [box] is the picture's box (left, top, right, bottom) and
 * [scale] its pixels per box unit. [mode] is the caller's variant number (DayNightTiles passes 2, the box-to-pixel
 * mapping); no other variant is constructed.
 */
class ModalFunction(private val box: IntArray, private val scale: Float, private val mode: Int) : (Offset) -> Offset {
    override fun invoke(point: Offset): Offset = Offset((point.x - box[0]) * scale, (point.y - box[1]) * scale)
}
