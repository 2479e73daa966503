package app.telemetry

import org.json.JSONArray
import org.json.JSONObject

/** Bulut/TaniOzet ile gönderilen gün özetleri; [keys] her özetin (gün, sürüm) çifti. */
class SummaryBatch(val keys: List<Pair<Long?, Long?>>, val array: JSONArray) {
    fun toJson(vehicleId: String): JSONObject = JSONObject().put("arac", vehicleId).put("gunler", array)
}
