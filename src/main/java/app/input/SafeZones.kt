@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import app.recording.MathUtils
import app.recording.SafeZone
import app.recording.ScheduleWindow
import java.util.regex.Pattern
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject

fun locationsToJson(l: List<SafeZone>): JSONArray {
    // Writes at most 20 zones, matching the read limit, with days sorted.
    return JSONArray(l.take(20).map { zone ->
        JSONObject()
            .put("id", zone.zoneId)
            .put("ad", zone.name)
            .put("enlem", zone.latitude)
            .put("boylam", zone.longitude)
            .put("yaricapM", zone.radiusMeters)
            .put("davranis", zone.behavior)
            .apply {
                zone.schedule?.let { s ->
                    put("saatler", JSONObject().put("gunler", JSONArray(s.days.sorted())).put("baslangicDk", s.startMinute).put("bitisDk", s.endMinute))
                }
            }
    })
}

fun parseLocations(array: JSONArray): List<SafeZone?> {
    // At most the first 20 entries are read. Entries that fail to parse are dropped, and a
    // repeated id keeps its first zone.
    return MathUtils.intRange(0, minOf(array.length(), 20))
        .mapNotNull { runCatching { parseLocation(array.getJSONObject(it)) }.getOrNull() }
        .distinctBy { zone -> zone.zoneId }
}

fun parseLocation(obj: JSONObject): SafeZone? {
    val idStr = obj.optString("id")
    // Ids must be 6 to 16 lowercase ASCII letters or digits; anything else rejects the zone.
    if (!Pattern.compile("[a-z0-9]{6,16}").matcher(idStr).matches()) return null
    // Missing coordinates read as NaN and are rejected below, along with out-of-range values.
    val latitude = obj.optDouble("enlem", Double.NaN)
    val longitude = obj.optDouble("boylam", Double.NaN)
    if (latitude.isInfinite() || latitude.isNaN() || longitude.isInfinite() || longitude.isNaN() ||
        abs(latitude) > 90.0 || abs(longitude) > 180.0
    ) {
        return null
    }
    val schedule = obj.optJSONObject("saatler")?.let { hours ->
        val days = hours.optJSONArray("gunler")?.let { array ->
            MathUtils.intRange(0, array.length()).map { array.optInt(it, -1) }
        }.orEmpty().toSet()
        ScheduleWindow(
            startMinute = hours.optInt("baslangicDk", 0),
            endMinute = hours.optInt("bitisDk", 0),
            days = days,
        )
    }
    return SafeZone(
        idStr,
        obj.optString("ad"),
        latitude,
        longitude,
        obj.optInt("yaricapM", 100),
        obj.optString("davranis", "calismasin"),
        schedule,
    ).normalized()
}
