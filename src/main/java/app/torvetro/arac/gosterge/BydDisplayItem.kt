package app.torvetro.arac.gosterge

/**
 * The gauge detector's report on the car's display: [state] "var" (found), "yok" (clean) or another
 * code when it could not be read, whether the strip was [detected] and how sharp its [edge] is.
 */
data class BydDisplayItem(
    val state: String? = null,
    val detected: Boolean = false,
    val edge: EdgeSharpness? = null,
)
