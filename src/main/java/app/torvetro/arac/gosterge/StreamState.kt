package app.torvetro.arac.gosterge

/** One live stream (camera feed or shared screen) and whether it is running. */
data class StreamState(val active: Boolean = false) {
    fun isActive(): Boolean = active
}
