package app.torvetro.arac.gosterge

/** What the gauge detector found in a frame. */
enum class DetectionState {
    BOS, BULUNDU, YAPISIZ, YOK;

    /** The name as the logs print it (lower case). */
    val label: String get() = name.lowercase(java.util.Locale.ROOT)
}
