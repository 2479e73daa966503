/*
 * Shares automation settings and the latest status JSON across threads. Volatile fields hold the
 * enabled flag and the address list, and toJson serializes them. publishStatus stores a status
 * object's string form in a StateFlow and wakes OlayKaynagi only when that string differs from the
 * previous one.
 */
package app.rssi.observer

import app.torvetro.arac.byd.OlayKaynagi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

object AutomationBridge {
    @Volatile
    var enabled = false
    @Volatile
    var addresses: List<String> = emptyList()
    val lastJson = MutableStateFlow("{}")
    val jsonFlow = lastJson.asStateFlow()

    fun toJson(): JSONObject {
        // Reading addresses once keeps adres and adresler consistent even if the list is replaced
        // concurrently.
        val list = addresses
        return JSONObject()
            .put("etkin", enabled)
            .put("adres", list.firstOrNull() ?: "")
            .put("adresler", JSONArray(list))
            .put("aralik", 400)
    }

    fun publishStatus(obj: JSONObject?) {
        val olcumler = obj?.optJSONArray("olcumler")
        val hicBir = if (olcumler == null) {
            obj?.optBoolean("bagli") == true
        } else {
            (0 until olcumler.length()).any { olcumler.optJSONObject(it)?.optBoolean("bagli") == true }
        }
        // A null object publishes "{}", equal to the initial value, so it triggers nothing until a
        // real status has been stored.
        val json = obj?.toString() ?: "{}"
        if (lastJson.value == json) return
        lastJson.value = json
        OlayKaynagi.otomasyonUyandir()
    }
}
