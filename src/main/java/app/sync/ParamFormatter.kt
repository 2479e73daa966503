package app.sync

import org.json.JSONObject

/** [sinif] değerine göre JSON'daki bir alanı biçimlendirir ya da okur. */
class ParamFormatter(private val sinif: Int, private val json: JSONObject) : (String) -> Any? {

    override fun invoke(alan: String): Any? {
        return when (sinif) {
            // A missing or non-integer field is shown as -1.
            0 -> "$alan=${json.optInt(alan, -1)}"
            1 -> {
                // Alan yoksa, null ise ya da sonlu bir sayı değilse sonuç yok.
                val value = if (!json.has(alan) || json.isNull(alan)) null
                    else json.optDouble(alan).let { if (it.isInfinite() || it.isNaN()) null else it }
                if (value == null) null else (alan to value)
            }
            2 -> if (json.optBoolean(alan)) "1" else "0"
            3 -> "$alan=${json.opt(alan)}"
            4 -> "$alan:${json.optInt(alan)}"
            // Throws when the field is missing or is not an object.
            5 -> json.getJSONObject(alan).let { orman ->
                // Görünürse dört köşenin (x, y) çiftleri düz diziye açılır.
                if (!orman.getBoolean("gorunur")) null
                else {
                    val arr = orman.getJSONArray("koseler")
                    // Index i reads corner i/2 and coordinate i%2; for example, index 5 is corner
                    // 2, y.
                    FloatArray(8) { arr.getJSONArray(it / 2).getDouble(it % 2).toFloat() }
                }
            }
            6 -> alan to json.optString(alan, "")
            else -> json.optJSONArray(alan)?.let { dizi ->
                alan.toInt() to (dizi.optDouble(0) to dizi.optDouble(1))
            }
        }
    }

}
