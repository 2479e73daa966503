package app.torvetro.ui

/** x of the 1-based grid column [column]: the left margin plus the columns and gutters before it (columnStart). */
fun Cam16Color.positionOf(column: Int): Float = columnStart(column)
