package app.torvetro.ui

/**
 * The home scene's 12 x 6 widget grid over a [width] x [height] area with [gap] before, between and
 * after the cells; columns and rows are 1-based.
 */
class WidgetGrid(val width: Float, val height: Float, val gap: Float) {
    val cellWidth: Float get() = (width - 13 * gap) / 12
    val cellHeight: Float get() = (height - 7 * gap) / 6

    fun cellX(column: Int): Float = (column - 1) * (cellWidth + gap) + gap

    fun cellY(row: Int): Float = (row - 1) * (cellHeight + gap) + gap
}
