package app.sync

/**
 * Details may be null; string templates then print "null" there.
 */
data class ServerError(val error: Int, val details: String?) : RequestStateMarker {
    // Keeps the original log format: HTTP status and the server's error code.
    override fun toString(): String = "SunucuHatasi(httpKod=$error, hataKod=$details)"
}
