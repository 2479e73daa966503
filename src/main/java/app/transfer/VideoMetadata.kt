/*
 * Holds one clip's stats and writes them as a JSON object with Turkish field names, for example
 * "sureMs" for the duration.
 */
package app.transfer

import org.json.JSONException
import org.json.JSONObject

class VideoMetadata(
    val timeMs: Long,
    val startMs: Long,
    val durationMs: Long,
    val width: Int,
    val height: Int,
    val codec: String,
    val reason: String,
    val fallback: String,
    val orientation: String?,
    val sizeBytes: Long,
    val digest: String,
    val peakSpeed: Int?,
    val peakG: Double?,
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val obj = JSONObject()
            .put("zamanMs", timeMs)
            .put("baslangicMs", startMs)
            .put("sureMs", durationMs)
            .put("genislik", width)
            .put("yukseklik", height)
            .put("kodlayici", codec)
            .put("neden", reason)
            .put("alt", fallback)
        // The orientation ("yon") is left out when null rather than written as a JSON null.
        orientation?.let { obj.put("yon", it) }
        val obj1 = obj
            .put("boyut", sizeBytes)
            .put("sha256", digest)
        // Peak speed and peak g are omitted when absent, so readers must treat both keys as
        // optional.
        peakSpeed?.let { obj1.put("enYuksekHiz", it) }
        peakG?.let { obj1.put("enYuksekG", it) }
        return obj1
    }
}
