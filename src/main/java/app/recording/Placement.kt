package app.recording

/** Kaynak ve hedef dikdortgeninden olusan yerlesim. */
data class Placement(
    val source: Rect2,
    val target: Rect2,
) {
    /**
     * Equality still compares both rectangles; only the text form is custom.
     */
    override fun toString() = "Yerlesim(kaynak=$source, hedef=$target)"
}
