package app.automation

/** A circular area used by location triggers and conditions; the radius is in metres. */
data class Region(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
) {
    /** A named area with coordinates on the globe and a positive radius. */
    fun isValid(): Boolean =
        name.isNotBlank() && name.length <= 40 && name.none { it.isISOControl() } &&
            latitude in -90.0..90.0 && longitude in -180.0..180.0 && radius > 0

    override fun toString(): String =
        "Bolge(ad=$name, enlem=$latitude, boylam=$longitude, yaricap=$radius)"
}
