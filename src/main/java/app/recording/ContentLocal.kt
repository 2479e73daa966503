package app.recording

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * The sentry ("nobet") watch as the rest of the app sees it: the last status its detection loop
 * reported, a code such as "kapali", "izliyor", "mesgul", "modelYok" or "kareYok" with its time,
 * and its settings, kept in the "nobet" preferences ("acik" mirrors [DetectionSettings.enabled],
 * "ayar" holds the whole settings as JSON).
 */
object ContentLocal {
    /** The last reported sentry status; "kapali" until the watch reports. */
    @JvmField
    val statusHolder = MutableStateFlow(ShiftStatus("kapali", 0L, 0L, null, "", 0L, null))

    /**
     * Whole area, all four cameras, no exclusions (the values the area reset writes back); the sensitivity is a level
     * 0..2 (low, medium, high: normalizeProfile, sizesForLevel), medium here.
     */
    val defaultSettings = DetectionSettings(
        enabled = false, mask = 65535, objectType = 0, sensitivity = 1, lightFilter = true, otherMotion = false,
        beforeSeconds = 10, afterSeconds = 20, cameras = 15, distance = 2, izgara = listOf(0, 0, 0, 0),
        sekiller = emptyList(), pdeStart = false
    )

    /** Current sentry settings; read from the preferences on first [load]. */
    @JvmField
    val settingsHolder = MutableStateFlow(defaultSettings)
    val settingsFlow: StateFlow<DetectionSettings> = settingsHolder.asStateFlow()

    /** ParkSessionLoop's name for [settingsFlow]. */
    val detectionState: StateFlow<DetectionSettings> get() = settingsFlow

    /** PerformanceMonitor's name for [statusHolder]. */
    val playbackState: StateFlow<ShiftStatus> get() = statusHolder

    /** The settings store as PermissionAction2 reads it: [store].[state] is [settingsFlow]. */
    val store: ContentLocal get() = this
    val state: StateFlow<DetectionSettings> get() = settingsFlow

    /** Set while a switch-off is being carried out; a stale "kapali" status only counts once it is clear. */
    @Volatile
    @JvmField
    var closeFlag = false

    /** The detection model's state; read again with the settings. */
    val models: SentryModels get() = SentryModels

    @Volatile
    private var loaded = false

    @Synchronized
    fun load(context: Context): DetectionSettings {
        if (!loaded) {
            val p = context.getSharedPreferences("nobet", 0)
            val parsed = p.getString("ayar", null)?.let { runCatching { fromJson(JSONObject(it)) }.getOrNull() }
            settingsHolder.value = (parsed ?: defaultSettings).copy(enabled = p.getBoolean("acik", false))
            loaded = true
            models.refresh(context)
        }
        return settingsHolder.value
    }

    /** Seconds before/after an event stay within 5..60 in steps the screen moves by. */
    private fun normalized(s: DetectionSettings): DetectionSettings = s.copy(
        beforeSeconds = s.beforeSeconds.coerceIn(5, 60),
        afterSeconds = s.afterSeconds.coerceIn(5, 60),
        cameras = s.cameras and 15,
        distance = s.distance.coerceIn(0, 2)
    )

    /**
     * Writes the settings synchronously; returns false when the preferences could not be written.
     * A change of the on/off state resets the temporary pause and refreshes the watch.
     */
    @Synchronized
    fun writeSettings(context: Context, settings: DetectionSettings, silent: Boolean): Boolean {
        val old = load(context)
        val s = normalized(settings)
        val ok = context.getSharedPreferences("nobet", 0).edit()
            .putBoolean("acik", s.enabled)
            .putString("ayar", toJson(s).toString())
            .apply { if (s.enabled != old.enabled) putInt("gecici", 0) }
            .commit()
        if (!ok) return false
        settingsHolder.value = s
        if (!silent) {
            context.applicationContext.getSharedPreferences("torvetro", 0).edit()
                .putLong("tercihDegistirmeMs", System.currentTimeMillis())
                .putBoolean("tercihBekliyor", true)
                .apply()
        }
        if (s.enabled != old.enabled) refresh(context)
        return true
    }

    fun save(context: Context, settings: DetectionSettings): Boolean = writeSettings(context, settings, false)

    /** The screen's steppers and toggles. */
    fun pushSettings(context: Context, settings: DetectionSettings): Boolean = save(context, settings)

    /** Writes the settings; [restart] also refreshes the watch when the on/off state is unchanged. */
    @JvmStatic
    fun apply(context: Context, settings: DetectionSettings, silent: Boolean = false, restart: Boolean = false): Boolean {
        val ok = writeSettings(context, settings, silent)
        if (ok && restart) refresh(context)
        return ok
    }

    /** Java callers pass the Kotlin default mask: bit 2 defaults [silent], bit 3 [restart]. */
    @JvmStatic
    fun apply(context: Context, settings: DetectionSettings, silent: Boolean, restart: Boolean, defaults: Int): Boolean =
        apply(context, settings, if (defaults and 4 != 0) false else silent, if (defaults and 8 != 0) false else restart)

    /**
     * Brings the reported status in line with the settings and the recording plan: with the watch
     * off (or the plan not on duty while parked) the status becomes "kapali"; the detection loop
     * reports its own codes once it runs. The plan is read as saved in "kayit_plani" (RecordingPolicy
     * writes it there before it calls this; before its first load the plan is the default one).
     */
    fun refresh(context: Context) {
        val s = load(context)
        val active = s.enabled && savedPlan(context).isOnDuty
        if (!active) {
            closeFlag = false
            statusHolder.value = ShiftStatus("kapali", System.currentTimeMillis(), 0L, null, "", statusHolder.value.lastEventMs, statusHolder.value.lastDirection)
        }
    }

    /** The screen's on/off switch: writes [enabled] into the saved settings off the main thread (false when not written). */
    suspend fun toggle(context: Context, enabled: Boolean): Boolean = withContext(Dispatchers.IO) {
        apply(context, load(context).copy(enabled = enabled))
    }

    /**
     * Waits up to [timeoutMs] for the watch's next status report (one newer than the current one);
     * null when none came in time.
     */
    suspend fun waitFor(timeoutMs: Long): ShiftStatus? {
        val since = statusHolder.value.timeMs
        return withTimeoutOrNull(timeoutMs) { statusHolder.first { it.timeMs > since } }
    }

    private fun savedPlan(context: Context): RegistrationPlan =
        context.getSharedPreferences("kayit_plani", 0).getString("json", null)
            ?.let { runCatching { KlipRecorder.parseSettings(JSONObject(it)) }.getOrNull() } ?: RegistrationPlan()

    fun toJson(s: DetectionSettings): JSONObject = JSONObject()
        .put("maske", s.mask).put("nesne", s.objectType).put("hassasiyet", s.sensitivity)
        .put("isikFiltresi", s.lightFilter).put("digerHareket", s.otherMotion)
        .put("onceSn", s.beforeSeconds).put("sonraSn", s.afterSeconds).put("kameralar", s.cameras)
        .put("mesafe", s.distance).put("izgara", JSONArray(s.izgara)).put("pdeBaslat", s.pdeStart)
        .put("sekiller", JSONArray().also { arr ->
            for (sh in s.sekiller) arr.put(JSONObject().put("ekle", sh.add).put("noktalar", JSONArray().also { pts ->
                for ((x, y) in sh.points) pts.put(JSONArray().put(x.toDouble()).put(y.toDouble()))
            }))
        })

    fun fromJson(o: JSONObject): DetectionSettings {
        val d = defaultSettings
        val izgara = o.optJSONArray("izgara")?.let { a -> List(a.length()) { a.optInt(it) } } ?: d.izgara
        val sekiller = o.optJSONArray("sekiller")?.let { a ->
            List(a.length()) { i ->
                val sh = a.getJSONObject(i)
                val pts = sh.optJSONArray("noktalar") ?: JSONArray()
                Shape(sh.optBoolean("ekle", true), List(pts.length()) { j ->
                    val p = pts.getJSONArray(j)
                    Pair(p.optDouble(0).toFloat(), p.optDouble(1).toFloat())
                })
            }
        } ?: d.sekiller
        return DetectionSettings(
            d.enabled, o.optInt("maske", d.mask), o.optInt("nesne", d.objectType), o.optInt("hassasiyet", d.sensitivity),
            o.optBoolean("isikFiltresi", d.lightFilter), o.optBoolean("digerHareket", d.otherMotion),
            o.optInt("onceSn", d.beforeSeconds), o.optInt("sonraSn", d.afterSeconds), o.optInt("kameralar", d.cameras),
            o.optInt("mesafe", d.distance), izgara, sekiller, o.optBoolean("pdeBaslat", d.pdeStart)
        )
    }
}
