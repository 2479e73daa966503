package app.torvetro.arac.gosterge

/** How sharp the detected strip edge is. */
enum class EdgeSharpness {
    YOK, YUMUSAK, KESKIN;

    /** The name as the logs print it (lower case). */
    val label: String get() = name.lowercase(java.util.Locale.ROOT)
}
