package app.grid

/** A grid of equal cells, [cellWidth] x [cellHeight] px with [spacing] px between them; positions are from its origin. */
class CellGrid(val cellWidth: Float, val cellHeight: Float, val spacing: Float = 0f) {
    /** Left edge of [column]. */
    fun columnX(column: Int): Float = column * (cellWidth + spacing)

    /** Top edge of [row]. */
    fun rowY(row: Int): Float = row * (cellHeight + spacing)
}
