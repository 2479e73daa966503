/*
 * Keeps an observable in-memory list of car events, backed by a JSON array file in the app's files
 * directory. The list is loaded once, on first use, by loadIfNeeded. addEvents puts the new events
 * ahead of the stored ones, trims the list to the 48-hour window and the 5,000 cap, publishes it
 * through the StateFlow and then rewrites the file. eventToJson and parseEvents define the shape
 * used both on disk and for single-event text. Both mutating methods are synchronized on this
 * object.
 */
package app.trip

import android.content.Context
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

// ─── Olay Deposu ─────────────────────────────────────────────────────────────

object EventStore {
    private val _events = MutableStateFlow(emptyList<CarEvent>())
    val events: StateFlow<List<CarEvent>> = _events.asStateFlow()
    /**
     * Stays true after the first attempt, even a failed one, so a missing or bad file is never
     * read again.
     */
    private var loaded = false
    private const val fileName = "olaylar.json"
    private const val maxEventTotal = 5_000
    private const val recentWindowMs = 48L * 60L * 60L * 1000L

    @Synchronized
    fun loadIfNeeded(context: Context) {
        if (loaded) return
        loaded = true
        _events.value = try {
            parseEvents(
                File(context.applicationContext.filesDir, fileName).readText(Charsets.UTF_8)
            )
        } catch (_: Throwable) {
            // A missing file, an unreadable file or invalid array text all start the store empty.
            emptyList()
        }
    }

    @Synchronized
    fun addEvents(context: Context, yeni: List<CarEvent>) {
        if (yeni.isEmpty()) return
        loadIfNeeded(context)
        // The new events are sorted newest first and placed before the existing ones. The 5,000
        // cap therefore keeps new events ahead of old ones.
        val birlesik = recentEvents(yeni.sortedByDescending { it.zamanMs } + _events.value)
        // The list is published before the write, so a failed write leaves memory updated and the
        // file stale.
        _events.value = birlesik

        try {
            // Önce geçici dosyaya yaz, sonra yerine taşı; yazma hatası bellekteki listeyi sıfırlamaz.
            val dosya = File(context.applicationContext.filesDir, fileName)
            val gecici = File(dosya.parentFile, dosya.name + ".tmp")
            gecici.writeText(
                JSONArray(birlesik.map { eventToJson(it) }).toString(),
                Charsets.UTF_8,
            )
            // If the rename fails, the old file is deleted and the rename is tried once more. A
            // second failure is silently ignored.
            if (!gecici.renameTo(dosya)) {
                dosya.delete()
                gecici.renameTo(dosya)
            }
        } catch (_: Throwable) { }
    }

    /** Stores one event given as its JSON text (the format of [eventToJson]); a text that is no event is dropped. */
    fun kaydet(context: Context, metin: String) = addEvents(context, parseEvents("[$metin]"))

    private fun recentEvents(events: List<CarEvent>): List<CarEvent> {
        // An empty input yields an empty list. The window counts back from the newest event, not
        // from the clock. For example, with a newest event at 200,000,000 ms, an event at
        // 27,000,000 ms is 173,000,000 ms older and is dropped, since the limit is 172,800,000.
        val latest = events.maxOfOrNull { it.zamanMs } ?: return emptyList()
        return events
            .filter { latest - it.zamanMs <= recentWindowMs }
            .take(maxEventTotal)
    }

    /**
     * An aci outside 0..359 or a yakinlik outside 1..3 is written as JSON null, which matches the
     * ranges parseEvents accepts.
     */
    fun eventToJson(o: CarEvent): JSONObject = JSONObject()
        .put("zamanMs", o.zamanMs)
        .put("tur", o.tur)
        .put("deger", o.deger)
        .put("onceki", o.onceki ?: JSONObject.NULL)
        .put("yon", o.yon ?: JSONObject.NULL)
        .put("aci", o.aci?.takeIf { it in 0..359 } ?: JSONObject.NULL)
        .put("yakinlik", o.yakinlik?.takeIf { it in 1..3 } ?: JSONObject.NULL)

    /**
     * Only failures inside each element are skipped. Invalid array text throws from the JSONArray
     * constructor to the caller.
     */
    fun parseEvents(json: String): List<CarEvent> = JSONArray(json).let { arr ->
        (0 until arr.length()).mapNotNull { i ->
            runCatching {
                arr.getJSONObject(i).let { o ->
                    CarEvent(
                        zamanMs = o.getLong("zamanMs"),
                        tur = o.getString("tur"),
                        deger = o.getInt("deger"),
                        onceki = if (o.isNull("onceki")) null else o.getInt("onceki"),
                        yon = o.optString("yon").takeIf {
                            // A missing key or any value other than these four is stored as null,
                            // and the event is kept.
                            it in setOf("on", "arka", "sol", "sag")
                        },
                        aci = if (o.isNull("aci")) null
                            else o.optInt("aci", -1).takeIf { it in 0..359 },
                        yakinlik = if (o.isNull("yakinlik")) null
                            else o.optInt("yakinlik", 0).takeIf { it in 1..3 },
                    )
                }
            }.getOrNull()
        }
    }
}
