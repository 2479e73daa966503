package app.grid

/** One cell of a [CellGrid]: its column and row, both from 0. */
data class GridCell(val column: Int, val row: Int)
