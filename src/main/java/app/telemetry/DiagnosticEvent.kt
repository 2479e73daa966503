/*
 * Holds one diagnostic record and converts it to and from a JSON object with Turkish keys. toJson
 * writes every required field but skips null optionals, an empty version or an empty session, and
 * it never writes the sequence. fromJson reads the same keys back but requires a "sira" key, so
 * the caller must add the sequence to the object before parsing.
 */
package app.telemetry

import org.json.JSONObject

/**
 * Cihazda kaydedilen teşhis olayı. Yalnız yapısal alanlar taşır; sıra numarası
 * JSON'a yazılmaz.
 */
data class DiagnosticEvent(
    val sequence: Long,
    val timeMs: Long,
    val code: String,
    val step: String,
    val result: String,
    val httpCode: Int?,
    val errorCode: String?,
    val messageCode: String?,
    val network: String,
    val measured: Boolean?,
    val modelSelected: Boolean?,
    val version: String,
    val session: String,
    val reason: String?,
    val supportCode: String?,
    val details: String?
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("zamanMs", timeMs)
        put("kod", code)
        put("adim", step)
        put("sonuc", result)
        // Nullable fields are written only when present, so a reader sees an absent key rather
        // than a JSON null.
        if (httpCode != null) put("httpKod", httpCode)
        if (errorCode != null) put("hataKod", errorCode)
        if (messageCode != null) put("mesajKodu", messageCode)
        put("ag", network)
        if (measured != null) put("olculu", measured)
        if (modelSelected != null) put("modelSecili", modelSelected)
        // Boş sürüm ve oturum yazılmaz.
        if (version.isNotEmpty()) put("surum", version)
        if (session.isNotEmpty()) put("oturum", session)
        if (reason != null) put("neden", reason)
        if (supportCode != null) put("destekKodu", supportCode)
        if (details != null) put("ayrinti", details)
    }

    /**
     * Unlike toJson, this includes the sequence and prints nulls and empty strings as they are.
     */
    override fun toString(): String =
        "TaniOlayi(sira=$sequence, zamanMs=$timeMs, kod=$code, adim=$step, sonuc=$result" +
            ", httpKod=$httpCode, hataKod=$errorCode, mesajKodu=$messageCode, ag=$network" +
            ", olculu=$measured, modelSecili=$modelSelected, surum=$version, oturum=$session" +
            ", neden=$reason, destekKodu=$supportCode, ayrinti=$details)"

    companion object {
        /**
         * Fixed value sets for result and network labels; nothing in this class checks its fields
         * against them.
         */
        val statuses = setOf("tamam", "hata", "bilgi", "uyari", "iptal", "bekliyor")
        val networkTypes = setOf("wifi", "mobil", "yok", "bilinmiyor")

        /** Reads a line written by [toJson] plus its "sira"; an absent optional key reads as null. */
        fun fromJson(o: JSONObject): DiagnosticEvent {
            // These local helpers turn a missing key into null, matching the keys that toJson
            // leaves out.
            fun text(key: String): String? = if (o.has(key)) o.getString(key) else null
            fun flag(key: String): Boolean? = if (o.has(key)) o.getBoolean(key) else null
            return DiagnosticEvent(
                o.getLong("sira"), o.getLong("zamanMs"), o.getString("kod"), o.getString("adim"), o.getString("sonuc"),
                if (o.has("httpKod")) o.getInt("httpKod") else null, text("hataKod"), text("mesajKodu"),
                o.optString("ag", "bilinmiyor"), flag("olculu"), flag("modelSecili"), o.optString("surum"),
                o.optString("oturum"), text("neden"), text("destekKodu"), text("ayrinti"),
            )
        }
    }
}
