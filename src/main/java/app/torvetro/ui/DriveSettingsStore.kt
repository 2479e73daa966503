package app.torvetro.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.json.JSONArray
import org.json.JSONObject

/**
 * The home screen layout (Layout2) in the "torvetro_anaekran" preferences: read once, kept in [settingsState], written
 * with the source of each change ("kullanici", "otomasyon", "onceki", "sablon", "kayitli").
 * Callers in ShortcutActions, SpeedAnimator and UriImporter name it ThemeStore (typealias beside).
 */
object DriveSettingsStore {
    private const val PREFS = "torvetro_anaekran"

    @JvmField
    val settingsState: MutableState<Layout2> = mutableStateOf(Layout2())

    @Volatile
    private var loaded = false

    /** Loads the stored layout once; unreadable data keeps the defaults. */
    fun load(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (loaded) return
        loaded = true
        val str = prefs?.getString("duzen", null) ?: return
        runCatching { Layout2.fromJson(JSONObject(str)) }.getOrNull()?.let { settingsState.value = it }
    }

    fun current(): Layout2 = settingsState.value

    fun currentSettings(): Layout2 = settingsState.value

    @JvmStatic
    fun save(context: Context, layout: Layout2, source: String) {
        // Load first, so a later load cannot replace the layout saved here.
        load(context)
        settingsState.value = layout
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("duzen", layout.toJson().toString())
            .putString("kaynak", source)
            .apply()
    }

    fun saveByUser(context: Context, layout: Layout2) = save(context, layout, "kullanici")

    fun applySettings(context: Context, layout: Layout2, source: String) = save(context, layout, source)

    fun clearCriticalCodesForUser(context: Context, layout: Layout2, source: String) = save(context, layout, source)

    /** The named layouts stored beside the current one; entries that don't parse are skipped. */
    fun savedLayouts(): List<SavedLayout> = prefs?.getString("kayitliDuzenler", null)?.let { str ->
        runCatching {
            val arr = JSONArray(str)
            (0 until arr.length()).mapNotNull { i ->
                val o = arr.optJSONObject(i) ?: return@mapNotNull null
                val duzen = o.optJSONObject("duzen") ?: return@mapNotNull null
                SavedLayout(o.optString("id"), o.optString("ad"), Layout2.fromJson(duzen))
            }
        }.getOrNull()
    } ?: emptyList()

    @Volatile
    private var prefs: SharedPreferences? = null
}
