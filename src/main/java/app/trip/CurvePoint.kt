package app.trip

import org.json.JSONArray
import org.json.JSONObject

/** Şarj eğrisi noktası — (başlangıçtan dakika, doluluk %, güç kW). */

data class CurvePoint(
    @kotlin.jvm.JvmField val minutes: Int,
    @kotlin.jvm.JvmField val charge: Double?,
    @kotlin.jvm.JvmField val powerKw: Double?
) {
    /**
     * charge and powerKw are each nullable, so a point may carry only one reading.
     */
    override fun toString(): String = "EgriNoktasi(dk=$minutes, doluluk=$charge, kw=$powerKw)"
}

/** Eğri noktalarını "dk", "doluluk", "kw" anahtarlı nesneler olarak yazar; okunamayan değer JSON null olur. */
internal fun List<CurvePoint>.toJsonArray(): JSONArray = JSONArray().also { arr ->
    forEach { p ->
        arr.put(JSONObject().put("dk", p.minutes).put("doluluk", p.charge ?: JSONObject.NULL).put("kw", p.powerKw ?: JSONObject.NULL))
    }
}

/** [toJsonArray] ile yazılan eğriyi okur; dizi yoksa boş liste, "dk" içermeyen öğe atlanır. */
internal fun JSONArray?.parseMeasurements(): List<CurvePoint> {
    if (this == null) return emptyList()
    return (0 until length()).mapNotNull { i ->
        val o = optJSONObject(i) ?: return@mapNotNull null
        if (!o.has("dk")) return@mapNotNull null
        CurvePoint(
            o.optInt("dk"),
            if (o.isNull("doluluk")) null else o.optDouble("doluluk").takeIf { it.isFinite() },
            if (o.isNull("kw")) null else o.optDouble("kw").takeIf { it.isFinite() },
        )
    }
}
