package app.dashboard

/**
 * A point on a dial scale's track (design units) with the track's unit normal there; ticks and
 * labels are offset along the normal. [flags] is passed as 1 by every caller and read by none.
 */
data class TrackPoint(
    val x: Float,
    val y: Float,
    val normalX: Float,
    val normalY: Float,
    val flags: Int,
)
