/*
 * Keeps finished charge sessions both in memory, as a state flow, and in sarjlar.json. It also
 * converts the in-progress session and last-seen snapshot to and from JSON, reading them back from
 * sarj-suren.json. load reads the record file once, and add then prepends a session and rewrites
 * the whole file through writeFile's temp-file-and-rename step. Parsing drops any record or
 * snapshot half that fails instead of throwing, and nullable numbers are written as JSON null and
 * read back through optDoubleOrNull.
 */
package app.trip

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** Kalıcı şarj kaydı + aktif oturum + görülen için JSON okuma/yazma. */
internal object ChargeStore {

    /** The store itself, under the name the Java callers read (ServiceStarter, AppStartupAction). */
    @JvmField
    val instance: ChargeStore = this

    /**
     * Newest session first, because add prepends; callers only see it read-only through flow.
     */
    private val store = MutableStateFlow<List<ChargeSession>>(emptyList())
    @kotlin.jvm.JvmField
val flow = store.asStateFlow()

    /**
     * Set before the file is read, so a failed read leaves an empty list and is not retried.
     */
    private var loaded = false

    /**
     * Writes to a sibling ".tmp" file and then renames it over the target. If the rename fails,
     * the target is deleted and the rename is tried once more. Any exception is swallowed, so the
     * caller gets no sign of failure.
     */
    fun writeFile(json: String, target: File) {
        runCatching {
            val tmp = File(target.parentFile, "${target.name}.tmp")
            tmp.writeText(json, Charsets.UTF_8)
            if (!tmp.renameTo(target)) {
                target.delete()
                tmp.renameTo(target)
            }
        }
    }

    /**
     * Nullable fields become JSON null so their keys are always present. The "egri" key is left
     * out for an empty curve, and parseMeasurements turns a missing array back into an empty list.
     */
    fun sessionToJson(session: ChargeSession): JSONObject {
        val obj = JSONObject()
            .put("baslangicMs", session.startMs)
            .put("bitisMs", session.endMs)
            .put("baslangicDoluluk", session.startCharge ?: JSONObject.NULL)
            .put("bitisDoluluk", session.endCharge ?: JSONObject.NULL)
            .put("eklenenKwh", session.addedKwh ?: JSONObject.NULL)
            .put("enerjiKaynagi", session.energySource)
            .put("ortalamaGucKw", session.averagePowerKw ?: JSONObject.NULL)
            .put("enYuksekGucKw", session.peakPowerKw ?: JSONObject.NULL)
            .put("soket", session.socket ?: JSONObject.NULL)
            .put("bitisNedeni", session.endReason ?: JSONObject.NULL)
        if (session.curve.isNotEmpty()) {
            obj.put("egri", session.curve.toJsonArray())
        }
        return obj
    }

    /**
     * A malformed top-level array throws out of this method. An element that is not an object or
     * lacks "baslangicMs"/"bitisMs" drops only that record.
     */
    fun parseRecords(raw: String): List<ChargeSession> {
        val arr = JSONArray(raw)
        return (0 until arr.length()).mapNotNull { index ->
            runCatching {
                val obj = arr.getJSONObject(index)
                ChargeSession(
                    startMs = obj.getLong("baslangicMs"),
                    endMs = obj.getLong("bitisMs"),
                    startCharge = obj.optDoubleOrNull("baslangicDoluluk"),
                    endCharge = obj.optDoubleOrNull("bitisDoluluk"),
                    addedKwh = obj.optDoubleOrNull("eklenenKwh"),
                    energySource = obj.optString("enerjiKaynagi"),
                    averagePowerKw = obj.optDoubleOrNull("ortalamaGucKw"),
                    peakPowerKw = obj.optDoubleOrNull("enYuksekGucKw"),
                    socket = obj.optDoubleOrNull("soket")?.toInt(),
                    endReason = if (obj.isNull("bitisNedeni")) null else obj.optString("bitisNedeni"),
                    curve = obj.optJSONArray("egri").parseMeasurements()
                )
            }.getOrNull()
        }
    }

    /**
     * Returns null for a missing key or JSON null. optDouble yields NaN for a non-numeric value,
     * so "abc" gives NaN and then null, while infinities are dropped too.
     */
    fun JSONObject.optDoubleOrNull(key: String): Double? {
        if (isNull(key)) return null
        return optDouble(key).takeIf { it.isFinite() }
    }

    /**
     * Each half of the pair is written only when non-null, so (null, null) gives "{}". lastPower
     * is not written, and readSnapshot restores it as null.
     */
    fun stateToJson(s: Pair<SessionState?, LastSeen?>): String {
        val root = JSONObject()
        s.first?.let { state ->
            root.put(
                "oturum",
                JSONObject()
                    .put("baslangicMs", state.startMs)
                    .put("sonAktifMs", state.lastActiveMs)
                    .put("sonOrnekMs", state.lastSampleMs)
                    .put("ilkDoluluk", state.startCharge ?: JSONObject.NULL)
                    .put("sonDoluluk", state.endCharge ?: JSONObject.NULL)
                    .put("ilkKwh", state.startKwh ?: JSONObject.NULL)
                    .put("sonKwh", state.endKwh ?: JSONObject.NULL)
                    .put("gucKwh", state.powerKwh)
                    .put("gucSureMs", state.powerDurationMs)
                    .put("enYuksekGuc", state.peakPower ?: JSONObject.NULL)
                    .put("soket", state.socket ?: JSONObject.NULL)
                    .put("aradaMi", state.intermittent)
                    .put("egri", state.curve.toJsonArray())
            )
        }
        s.second?.let { lastSeen ->
            root.put(
                "gorulen",
                JSONObject()
                    .put("zamanMs", lastSeen.timeMs)
                    .put("doluluk", lastSeen.charge ?: JSONObject.NULL)
                    .put("kalanKwh", lastSeen.remainingKwh ?: JSONObject.NULL)
                    .put("toplamKm", lastSeen.totalKm ?: JSONObject.NULL)
            )
        }
        return root.toString()
    }

    /**
     * A missing or unreadable file, or invalid JSON, gives (null, null). The two halves are parsed
     * separately, so a broken "oturum" still lets "gorulen" load.
     */
    @JvmStatic
    fun readSnapshot(context: Context): Pair<SessionState?, LastSeen?> {
        val raw = runCatching {
            File(context.applicationContext.filesDir, "sarj-suren.json").readText(Charsets.UTF_8)
        }.getOrNull() ?: return null to null
        val root = runCatching { JSONObject(raw) }.getOrNull() ?: return null to null

        val session = root.optJSONObject("oturum")?.let { obj ->
            runCatching {
                // The three timestamps are required, or the whole session becomes null. gucKwh and
                // gucSureMs fall back to 0 when absent.
                SessionState(
                    startMs = obj.getLong("baslangicMs"),
                    lastActiveMs = obj.getLong("sonAktifMs"),
                    lastSampleMs = obj.getLong("sonOrnekMs"),
                    startCharge = obj.optDoubleOrNull("ilkDoluluk"),
                    endCharge = obj.optDoubleOrNull("sonDoluluk"),
                    startKwh = obj.optDoubleOrNull("ilkKwh"),
                    endKwh = obj.optDoubleOrNull("sonKwh"),
                    powerKwh = obj.optDouble("gucKwh", 0.0),
                    powerDurationMs = obj.optLong("gucSureMs", 0L),
                    lastPower = null,
                    peakPower = obj.optDoubleOrNull("enYuksekGuc"),
                    socket = obj.optDoubleOrNull("soket")?.toInt(),
                    // "aradaMi" anahtarı olmayan eski kayıtlar false okunur.
                    intermittent = obj.optBoolean("aradaMi", false),
                    curve = obj.optJSONArray("egri").parseMeasurements()
                )
            }.getOrNull()
        }
        val lastSeen = root.optJSONObject("gorulen")?.let { obj ->
            runCatching {
                LastSeen(
                    timeMs = obj.getLong("zamanMs"),
                    charge = obj.optDoubleOrNull("doluluk"),
                    remainingKwh = obj.optDoubleOrNull("kalanKwh"),
                    totalKm = obj.optDoubleOrNull("toplamKm")
                )
            }.getOrNull()
        }
        return session to lastSeen
    }

    /** Kalıcı şarj kayıtları (sarjlar.json); yoksa boş. */
    @Synchronized
    fun load(context: Context) {
        // Synchronized together with add, so concurrent first calls parse the file only once.
        if (loaded) return
        loaded = true
        store.value = runCatching {
            parseRecords(File(context.applicationContext.filesDir, "sarjlar.json").readText(Charsets.UTF_8))
        }.getOrElse { emptyList() }
    }

    /** Biten oturumu kayıtların başına ekler (ilk kez ise önce [load]) ve sarjlar.json'u yeniden yazar. */
    @Synchronized
    fun add(context: Context, session: ChargeSession) {
        // Ensures the stored records are in memory before prepending, so the rewrite keeps them
        // instead of saving only this session.
        load(context)
        store.value = listOf(session) + store.value
        // The full list is re-serialized on every add, so the write cost grows with the number of
        // stored sessions.
        val arr = JSONArray().also { a -> store.value.forEach { a.put(sessionToJson(it)) } }
        writeFile(arr.toString(), File(context.applicationContext.filesDir, "sarjlar.json"))
    }
}
