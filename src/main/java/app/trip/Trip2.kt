/*
 * Carries a record with its start point, its latest point (sonMs, sonDoluluk, sonKwh) and whether
 * a session exists, and renders it as JSON or as a labelled string.
 */
package app.trip

import org.json.JSONObject

internal data class Trip2(
    val durum: String,
    val baslangicMs: Long,
    val baslangicDoluluk: Double?,
    val baslangicKwh: Double?,
    val bayrak: Int,
    val sonMs: Long,
    val sonDoluluk: Double?,
    val sonKwh: Double?,
    val oturumVar: Boolean
) {
    /**
     * Null readings become JSONObject.NULL so every key is written, and oturumVar goes out as a
     * JSON boolean.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("durum", durum)
        .put("baslangicMs", baslangicMs)
        .put("baslangicDoluluk", baslangicDoluluk ?: JSONObject.NULL)
        .put("baslangicKwh", baslangicKwh ?: JSONObject.NULL)
        .put("bayrak", bayrak)
        .put("sonMs", sonMs)
        .put("sonDoluluk", sonDoluluk ?: JSONObject.NULL)
        .put("sonKwh", sonKwh ?: JSONObject.NULL)
        .put("oturumVar", oturumVar)

    /**
     * Labels the text Ara rather than the class name.
     */
    override fun toString(): String =
        "Ara(durum=$durum, baslangicMs=$baslangicMs, baslangicDoluluk=$baslangicDoluluk, " +
            "baslangicKwh=$baslangicKwh, bayrak=$bayrak, sonMs=$sonMs, sonDoluluk=$sonDoluluk, " +
            "sonKwh=$sonKwh, oturumVar=$oturumVar)"
}
