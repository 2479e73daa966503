package app.torvetro.ui2

import org.json.JSONObject

/** [key] altındaki fiyat: sonlu, sıfırdan büyük ve en çok 100000 ise değer, değilse (yok, null, metin) null. */
fun optPositivePrice(obj: JSONObject, key: String): Double? {
    if (!obj.has(key) || obj.isNull(key)) return null
    return obj.optDouble(key).takeIf { it.isFinite() && it > 0.0 && it <= 100000.0 }
}
