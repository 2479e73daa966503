package app.torvetro.arac.gosterge

/** A request to show [packageName] in a cluster window of [width] x [height] pixels. */
data class LaunchRequest(
    val packageName: String,
    val width: Int,
    val height: Int,
)
