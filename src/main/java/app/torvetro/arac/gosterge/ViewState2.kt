package app.torvetro.arac.gosterge

/**
 * Immutable view state. block and error may be null, independently of each other.
 */
data class ViewState2(
    val block: AppAvailability?,
    val selected: String,
    val connected: Boolean,
    val error: String?,
    /** The projection is shown embedded in the app's own screen (it holds the gauge helper while shown). */
    val embedded: Boolean = false,
) {
    /** Holder of the projection flows the split home screen reads (ProjectionStatus.activeFlow). */
    companion object
}
