package app.recording

import android.content.Context

/** Bir konum okumasi: enlem, boylam, dogruluk (m), kaynak saglayici ve zaman (ms). */
data class GeoLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val source: String,
    val timeMs: Long,
) {
    companion object {
        /** Cihazin bilinen en yeni konumu; izin ya da konum yoksa null. */
        fun lastKnown(context: Context): GeoLocation? = LocationSource.lastLocation(context)
    }
}
