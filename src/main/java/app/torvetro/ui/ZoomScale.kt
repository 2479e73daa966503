package app.torvetro.ui

/**
 * The zoom stepping rule ZoomControls' buttons use: from the current [level] and [zoom], the next
 * zoom one step in [direction] (-1 out, +1 in). The screen showing the controls supplies it.
 */
fun interface ZoomScale {
    fun step(level: Int, zoom: Float, direction: Int): Float
}
