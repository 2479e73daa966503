package app.torvetro.ui

/** A span of grid cells (columns or rows) from [start] to [end]. */
data class IndexRange(val start: Int, val end: Int)
