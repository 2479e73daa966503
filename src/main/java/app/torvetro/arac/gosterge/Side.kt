package app.torvetro.arac.gosterge

/** Which side of the projection the dial strip is on. */
enum class Side {
    SOL, SAG;

    /** The name as the logs print it (lower case). */
    val label: String get() = name.lowercase(java.util.Locale.ROOT)
}
