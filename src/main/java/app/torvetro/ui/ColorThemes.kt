package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * The body colour chosen for each car model pack: model id -> colour key. A model without an entry
 * shows the default "atlantis" paint, whose pack is the bare model id.
 */
object ColorThemes {
    private const val PREFS_KEY = "modelRenkleri"

    @JvmField
    val colorMapState: MutableStateFlow<Map<String, String>> = MutableStateFlow(emptyMap())

    @JvmField
    val colorMapFlow: StateFlow<Map<String, String>> = colorMapState.asStateFlow()

    @Volatile
    private var loaded = false

    /** Reads the stored choices once; later calls keep the map in memory. */
    @JvmStatic
    fun loadSavedColors(context: Context) {
        if (loaded) return
        loaded = true
        val json = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE).getString(PREFS_KEY, null)
        val obj = runCatching { JSONObject(json ?: "{}") }.getOrNull() ?: return
        colorMapState.value = obj.keys().asSequence().associateWith { obj.optString(it) }.filterValues { it.isNotEmpty() }
    }

    @JvmStatic
    fun saveColors(context: Context) {
        val obj = JSONObject()
        for ((model, color) in colorMapState.value) obj.put(model, color)
        context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE).edit().putString(PREFS_KEY, obj.toString()).apply()
    }

    /** The colour key chosen for [model]; "atlantis" when none is. */
    @JvmStatic
    fun resolveColorKey(model: String): String = colorMapState.value[model] ?: "atlantis"

    /** The pack id of [model] painted in [color]; the default paint is the bare model id. */
    @JvmStatic
    fun applyColorSuffix(model: String, color: String): String = if (color == "atlantis") model else "$model-$color"

    /** The base model id of pack [id]: the manifest's base for a colour pack, else [id] itself. */
    @JvmStatic
    fun stripColorSuffix(id: String): String = PackManager.manifestMap.value[id]?.taban ?: id

    /**
     * The paint preset of colour [key] with the catalog colour [hex]: the catalog's RGB under that
     * key when it gives one, else the default Atlantis grey for "atlantis"; null when neither is
     * known.
     */
    @JvmStatic
    fun resolveTheme(hex: Int?, key: String): paint.PaintColor? = when {
        hex != null -> paint.PaintColor(key, key, hex)
        key == paint.PaintColor.ATLANTIS_GRISI.key -> paint.PaintColor.ATLANTIS_GRISI
        else -> null
    }
}
