package model

import app.recording.RecordedPart
import app.transfer.ClipTelemetry
import app.transfer.TelemetrySample
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.abs

/**
 * A recorded part's telemetry side file (the ".yan" beside the video) for the player's overlay. The
 * file is read as the clip copy reads it (ClipTransferProvider): UTF-8 JSON of 1 byte to 1 MiB,
 * "surum" exactly 1.0, "baslangicMs" (a whole number or nothing) and at most 4000 "satirlar" rows
 * of t (ms in the part), hiz, soc, vites and enlem/boylam (kept only as a valid pair), sorted by t.
 */
class OverlayData(val telemetry: ClipTelemetry) {

    /** The last row at or before [positionMs], or null before the first one. */
    fun sampleAt(positionMs: Long): TelemetrySample? =
        telemetry.findIndex(positionMs.toDouble()).takeIf { it >= 0 }?.let { telemetry.points[it] }

    /** The side file's parse step under the name the Java callers use (ReadFileCoroutine): [Companion.parse]. */
    object SummaryParserCompanion {
        @JvmStatic
        fun parse(bytes: ByteArray?): OverlayData? = Companion.parse(bytes)
    }

    companion object {
        /** Reads the part's side file off the main thread; null when it is missing or unreadable. */
        suspend fun from(part: RecordedPart): OverlayData? = withContext(Dispatchers.IO) {
            runCatching { parse(part.yanFile.takeIf { it.isFile && it.length() in 1L..1_048_576L }?.readBytes()) }
                .getOrNull()
        }

        private fun number(value: Any?): Double? = (value as? Number)?.toDouble()?.takeIf { !it.isNaN() }

        internal fun parse(bytes: ByteArray?): OverlayData? {
            if (bytes == null) return null
            val root = JSONObject(String(bytes, Charsets.UTF_8))
            val rows = root.opt("satirlar") as? JSONArray ?: return null
            if (number(root.opt("surum")) != 1.0) return null
            val samples = ArrayList<TelemetrySample>()
            for (index in 0 until minOf(rows.length(), 4000)) {
                val row = rows.opt(index) as? JSONObject ?: continue
                val time = number(row.opt("t"))?.takeIf { it >= 0.0 } ?: continue
                val latitude = number(row.opt("enlem"))
                val longitude = number(row.opt("boylam"))
                val validPosition = latitude != null && longitude != null &&
                    abs(latitude) <= 90.0 && abs(longitude) <= 180.0
                samples.add(
                    TelemetrySample(
                        time, number(row.opt("hiz")), number(row.opt("soc")), number(row.opt("vites")),
                        if (validPosition) latitude else null, if (validPosition) longitude else null,
                    )
                )
            }
            val start = number(root.opt("baslangicMs"))
                ?.takeIf { it == Math.floor(it) && abs(it) <= 9.007199254740991E15 }?.toLong()
            return OverlayData(ClipTelemetry(start, samples.sortedBy { it.a }, null, null))
        }
    }
}
