package app.recording

/** The watched cell at column [x], row [y] of the grid ([BitGrid.isSet]). */
fun BitGrid.contains(x: Int, y: Int): Boolean = isSet(x, y)
