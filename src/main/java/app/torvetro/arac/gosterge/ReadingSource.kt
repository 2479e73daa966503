package app.torvetro.arac.gosterge

/** Where a strip position comes from: measured now, stored, or the default. */
enum class ReadingSource {
    OLCULDU, KAYITLI, VARSAYILAN;

    /** The name as the logs print it (lower case). */
    val label: String get() = name.lowercase(java.util.Locale.ROOT)
}
