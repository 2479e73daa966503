/*
 * Keeps the user's safe zones in memory and in shared preferences, and suggests a new zone from
 * recorded park locations. Zones are loaded once, lazily, by ensureLoaded into a state flow, which
 * each zone editor calls first. Changes go through storeZones, which normalizes, drops duplicate
 * ids, caps the list at 20, and saves and publishes it only when it differs. Park records and
 * rejected points ("red") are read again from preferences on each call. findBestZone groups recent
 * night-time parks into clusters and returns the largest cluster that is far from existing and
 * rejected zones.
 */
package app.recording

import android.content.Context
import app.input.locationsToJson
import app.input.parseLocations
import app.lazy.cachedLocationState
import app.lazy.lastZoneName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.time.ZoneId
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object SafeZoneStore {
    /** The store itself, under the name the compiled Java callers read (ShutdownCoroutine). */
    @JvmField val instance: SafeZoneStore = this

    /**
     * Starts empty, and observers of zonesFlow see an empty list until ensureLoaded runs.
     */
    private val zonesState = MutableStateFlow<List<SafeZone>>(emptyList())
    val zonesFlow = zonesState.asStateFlow()
    @Volatile
    private var loaded = false

    @Synchronized
    fun loadParks(c: Context): List<LocationRecord> {
        // Any parse failure, such as malformed JSON or a record missing z, e or b, throws away the
        // whole list and returns empty rather than skipping the bad entry.
        return runCatching {
            val array = JSONArray(c.getSharedPreferences("guvenli_yerler", 0).getString("parklar", "[]"))
            (0 until array.length()).map {
                val record = array.getJSONObject(it)
                LocationRecord(record.getLong("z"), record.getDouble("e"), record.getDouble("b"))
            }
        }.getOrDefault(emptyList())
    }

    @JvmStatic
    fun loadRedZones(c: Context): List<Pair<Double, Double>> {
        return runCatching {
            val array = JSONArray(c.getSharedPreferences("guvenli_yerler", 0).getString("red", "[]"))
            (0 until array.length()).map { idx -> array.getJSONObject(idx).getDouble("e") to array.getJSONObject(idx).getDouble("b") }
        }.getOrDefault(emptyList())
    }

    fun storeZones(list: List<SafeZone>, c: Context, silent: Boolean) {
        ensureLoaded(c)
        // Zones are normalized before duplicates are dropped, and distinctBy keeps the first zone
        // for each id. With 25 unique zones, only the first 20 are kept.
        val retained = (list.map(SafeZone::normalized).distinctBy(SafeZone::zoneId).take(20))
        val state = zonesState
        // Because lists are compared by equality, saving an unchanged list writes nothing, keeps
        // the cached values and does not set the pending flag.
        if (retained != state.value) {
            c.getSharedPreferences("guvenli_yerler", 0).edit().putString("yerler", locationsToJson(retained).toString()).apply()
            state.value = retained
            cachedLocationState = null
            lastZoneName = null
            // silent skips writing the change time and the pending flag to the separate "torvetro"
            // preferences.
            if (!silent) {
                c.applicationContext.getSharedPreferences("torvetro", 0).edit().putLong("tercihDegistirmeMs", System.currentTimeMillis()).putBoolean("tercihBekliyor", true).apply()
            }
        }
    }

    /** [saveZone] under the zone editor's name (DispatchTask). */
    fun save(c: Context, zone: SafeZone) = saveZone(c, zone)

    fun saveZone(c: Context, zone: SafeZone) {
        ensureLoaded(c)
        val safeZones = zonesState.value
        // A zone whose id already exists is replaced in place and keeps its position. A new id is
        // appended, so if 20 zones are already stored the cap in storeZones drops it.
        if (safeZones.isNotEmpty() && safeZones.any { it.zoneId == zone.zoneId }) {
            val list = safeZones.map { if (it.zoneId == zone.zoneId) zone else it }
            storeZones(list, c, false)
        } else {
            storeZones(safeZones + zone, c, false)
        }
    }

    fun removeZone(c: Context, id: String) {
        ensureLoaded(c)
        val list = zonesState.value.filter { it.zoneId != id }
        storeZones(list, c, false)
    }

    @JvmStatic
    fun saveTarget(c: Context, suggestion: LocationSuggestion) {
        val sharedPreferences = c.getSharedPreferences("guvenli_yerler", 0)
        val currentRedZones = loadRedZones(c)
        // takeLast keeps the newest 20 rejected points and drops the oldest. Repeated points are
        // not merged.
        val newRedZones = (currentRedZones + (suggestion.latitude to suggestion.longitude)).takeLast(20)
        sharedPreferences.edit().putString("red", newRedZones.map { unit -> JSONObject().put("e", unit.first).put("b", unit.second) }.let(::JSONArray).toString()).apply()
    }

    @JvmStatic
    fun suppressNotifications(c: Context) {
        val currentTimeMillis = System.currentTimeMillis()
        // Sets the end of the silence to now plus 259,200,000 ms (72 hours), and findBestZone
        // returns null until then.
        c.getSharedPreferences("guvenli_yerler", 0).edit().putLong("sessizSon", currentTimeMillis + 259_200_000L).apply()
    }

    @Synchronized
    fun ensureLoaded(c: Context) {
        // The method is synchronized and sets loaded only after the flow is filled, so concurrent
        // first calls read preferences only once.
        if (loaded) return
        // Unparseable JSON gives an empty list but still marks the store as loaded, so the read is
        // not tried again.
        val zones = runCatching { parseLocations(JSONArray(c.getSharedPreferences("guvenli_yerler", 0).getString("yerler", "[]"))).filterNotNull() }.getOrDefault(emptyList())
        zonesState.value = zones
        loaded = true
    }

    @JvmStatic
    fun findBestZone(c: Context): LocationSuggestion? {
        val currentTimeMillis = System.currentTimeMillis()
        ensureLoaded(c)
        if (currentTimeMillis < c.getSharedPreferences("guvenli_yerler", 0).getLong("sessizSon", 0)) return null
        val parks = loadParks(c)
        val safeZones = zonesState.value
        val redZones = loadRedZones(c)
        val zoneId = ZoneId.systemDefault()
        val fourteenDaysAgo = currentTimeMillis - 14 * 24 * 60 * 60 * 1000L
        val coordinateList = ArrayList<Coordinate>()
        // Only parks from the last 14 days with finite coordinates count, and they are handled
        // oldest first.
        for (record in parks.filter { it.timeMs in fourteenDaysAgo..currentTimeMillis && it.latitude.isFinite() && it.longitude.isFinite() }.sortedBy { it.timeMs }) {
            val zonedDateTime = Instant.ofEpochMilli(record.timeMs).atZone(zoneId)
            val hour = zonedDateTime.hour
            // Night runs from 18:00 to 05:59 local time. Going back six hours puts both halves on
            // one evening's date: 02:00 on the 10th and 22:00 on the 9th both give the 9th.
            // Daytime parks are ignored.
            val epochDay: Long? = if (hour < 6 || hour >= 18) zonedDateTime.minusHours(6).toLocalDate().toEpochDay() else null
            if (epochDay != null) {
                var foundCoordinate: Coordinate? = null
                for (coordinate in coordinateList) {
                    val distance = distanceMeters(coordinate.latitude, coordinate.longitude, record.latitude, record.longitude)
                    // A park joins the first cluster whose current centre is within 100 m, which
                    // may not be the nearest one.
                    if (distance <= 100.0) {
                        foundCoordinate = coordinate; break
                    }
                }
                val clusterCoordinate = foundCoordinate ?: Coordinate(record.latitude, record.longitude).also { coordinateList.add(it) }
                val n = clusterCoordinate.count.toDouble()
                // The centre is a running mean. A centre built from 3 parks at latitude 40.0, plus
                // a new park at 40.4, moves to (40.0*3+40.4)/4 = 40.1.
                clusterCoordinate.latitude = (clusterCoordinate.latitude * n + record.latitude) / (n + 1.0)
                clusterCoordinate.longitude = (clusterCoordinate.longitude * n + record.longitude) / (n + 1.0)
                clusterCoordinate.count++
                clusterCoordinate.members.add(epochDay)
            }
        }
        // A cluster qualifies when it has at least 5 members and its centre is neither within
        // max(150 m, radius) of a saved zone nor within 150 m of a rejected point. When two
        // clusters are the same size, maxByOrNull keeps the one found first.
        val bestClusterCoordinate = coordinateList.filter { it.members.size >= 5 }.filterNot { zone -> safeZones.any { distanceMeters(zone.latitude, zone.longitude, it.latitude, it.longitude) <= maxOf(150.0, it.radiusMeters.toDouble()) }
        }.filterNot { zone -> redZones.any { distanceMeters(zone.latitude, zone.longitude, it.first, it.second) <= 150.0 }
        }.maxByOrNull { it.members.size }
        return bestClusterCoordinate?.let { LocationSuggestion(it.latitude, it.longitude, it.members.size) }
    }

    // Haversine uzaklığı (metre); 1.2742E7 = Dünya'nın çapı.
    private fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // The constant converts degrees to radians, and the halving gives the half-angle terms of
        // the haversine formula.
        val dLat = (lat2 - lat1) * 0.017453292519943295 / 2.0
        val dLon = (lon2 - lon1) * 0.017453292519943295 / 2.0
        val h = sin(dLat) * sin(dLat) + cos(lat1 * 0.017453292519943295) * cos(lat2 * 0.017453292519943295) * sin(dLon) * sin(dLon)
        // h is clamped to [0, 1] so that rounding cannot push sqrt or asin out of range and give
        // NaN.
        return asin(sqrt(h.coerceIn(0.0, 1.0))) * 1.2742E7
    }
}
