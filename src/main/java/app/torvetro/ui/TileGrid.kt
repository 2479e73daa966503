package app.torvetro.ui

import androidx.compose.ui.geometry.Rect

/**
 * Which cells of a [columns] x [rows] raster an image covers, placed over [area]; [contains] asks
 * whether a point in that area falls on a covered cell.
 */
class TileGrid(
    val columns: Int,
    val rows: Int,
    val cells: BooleanArray,
    val area: Rect,
) {
    /** The same cells laid over another area. */
    fun withArea(area: Rect): TileGrid = TileGrid(columns, rows, cells, area)

    fun contains(x: Float, y: Float): Boolean {
        if (area.width <= 0f || area.height <= 0f) return false
        val gx = ((x - area.left) / area.width * columns).toInt()
        val gy = ((y - area.top) / area.height * rows).toInt()
        if (x < area.left || y < area.top || gx !in 0 until columns || gy !in 0 until rows) return false
        return cells[gy * columns + gx]
    }
}
