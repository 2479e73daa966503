package vehicle

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/** The charge prices per charge type ("AC", "DC" ...) the user stored under "sarjFiyatlari" (JSON object). */
class PriceStore private constructor(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(read())
    val prices: StateFlow<Map<String, Double>> get() {
        state.value = read()
        return state
    }

    private fun read(): Map<String, Double> {
        val raw = prefs.getString("sarjFiyatlari", null) ?: return emptyMap()
        val json = runCatching { JSONObject(raw) }.getOrNull() ?: return emptyMap()
        val out = LinkedHashMap<String, Double>()
        for (key in json.keys()) {
            val v = json.optDouble(key)
            if (!v.isNaN() && v > 0.0) out[key] = v
        }
        return out
    }

    companion object {
        @Volatile private var instance: PriceStore? = null
        fun get(context: Context): PriceStore =
            instance ?: synchronized(this) { instance ?: PriceStore(context).also { instance = it } }
    }
}
