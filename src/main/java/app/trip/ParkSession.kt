/*
 * Holds one park session's start and end readings, plus its state, flag and end reason, and
 * renders the record as a JSON object or as a labelled one-line string.
 */
package app.trip

import org.json.JSONObject

/**
 * Park oturumunun kaydı: başlangıç ve bitişteki kWh / SoC noktaları.
 * Okunamayan değer için null.
 */
data class ParkSession(
    val durum: String,
    val baslangicMs: Long,
    val bitisMs: Long,
    val baslangicDoluluk: Double?,
    val bitisDoluluk: Double?,
    val baslangicKwh: Double?,
    val bitisKwh: Double?,
    val bayrak: Int,
    val bitisNedeni: String
) {
    /**
     * Each missing reading is written as JSONObject.NULL, so its key is still present with a JSON
     * null; org.json's put would drop the key if given a plain null.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("durum", durum)
        .put("baslangicMs", baslangicMs)
        .put("bitisMs", bitisMs)
        .put("baslangicDoluluk", baslangicDoluluk ?: JSONObject.NULL)
        .put("bitisDoluluk", bitisDoluluk ?: JSONObject.NULL)
        .put("baslangicKwh", baslangicKwh ?: JSONObject.NULL)
        .put("bitisKwh", bitisKwh ?: JSONObject.NULL)
        .put("bayrak", bayrak)
        .put("bitisNedeni", bitisNedeni)

    /**
     * Replaces the generated data-class text so the record is labelled ParkOturumu, with the
     * fields in constructor order.
     */
    override fun toString(): String =
        "ParkOturumu(durum=$durum, baslangicMs=$baslangicMs, bitisMs=$bitisMs, " +
            "baslangicDoluluk=$baslangicDoluluk, bitisDoluluk=$bitisDoluluk, " +
            "baslangicKwh=$baslangicKwh, bitisKwh=$bitisKwh, bayrak=$bayrak, bitisNedeni=$bitisNedeni)"
}
