package app.torvetro.ui

import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.cache2.TileCache
import app.input.locationsToJson
import app.input.localize
import app.recording.LocationSuggestion
import app.recording.SafeZone
import app.recording.SafeZoneStore
import app.recording.ScheduleWindow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/*
 * The safe-place screen (LocationScreens) names the zone store, the zone and the map-tile cache
 * in its own words; each name here hands on to the member of the same meaning.
 */

/** The stored zones as observable state (zonesFlow). */
val SafeZoneStore.zones: StateFlow<List<SafeZone>> get() = zonesFlow

/** Reads the zones from preferences once (ensureLoaded). */
fun SafeZoneStore.load(context: Context) = ensureLoaded(context)

/** Stores a zone: replaces the one with its id, or appends it (saveZone). */
fun SafeZoneStore.addZone(context: Context, zone: SafeZone) = saveZone(context, zone)

/** The zone's behaviour ("calismasin" / "sessiz"). */
val SafeZone.learningStage: String get() = behavior

/** The zone's hours as the stored JSON object ("saatler": gunler, baslangicDk, bitisDk), or null for always. */
val SafeZone.learnedBucketsJson: String?
    get() = if (schedule == null) null else locationsToJson(listOf(this)).getJSONObject(0).optJSONObject("saatler")?.toString()

/** A zone built with its behaviour and its hours given as the stored JSON object (null = always). */
fun SafeZone(
    zoneId: String,
    name: String,
    latitude: Double,
    longitude: Double,
    radiusMeters: Int,
    learningStage: String,
    learnedBucketsJson: String?,
): SafeZone = SafeZone(
    zoneId = zoneId,
    name = name,
    latitude = latitude,
    longitude = longitude,
    radiusMeters = radiusMeters,
    behavior = learningStage,
    schedule = learnedBucketsJson?.let { json ->
        val hours = JSONObject(json)
        val days = hours.optJSONArray("gunler")
        ScheduleWindow(
            days = (0 until (days?.length() ?: 0)).map { days!!.optInt(it, -1) }.toSet(),
            startMinute = hours.optInt("baslangicDk", 0),
            endMinute = hours.optInt("bitisDk", 0),
        )
    },
)

/** The name a suggested place is added under ("gy.oneriAd": Home). */
val LocationSuggestion.name: String get() = localize("gy.oneriAd")

/** One map tile at zoom / x / y (loadTile, which takes x, y, zoom), as an image; null when it can't be had. */
suspend fun TileCache.load(context: Context, zoom: Int, x: Int, y: Int): ImageBitmap? =
    loadTile(context, x, y, zoom)?.asImageBitmap()
