/*
 * Holds eleven show/hide flags plus four text choices for placement, size and style, and turns
 * them into a JSONObject for sending or storing.
 */
package app.sync

import org.json.JSONObject

data class InfoLabelSettings(
    val showTimestamp: Boolean,
    val showSpeed: Boolean,
    val showBattery: Boolean,
    val showLocation: Boolean,
    val showCamera: Boolean,
    val vertical: String,
    val horizontal: String,
    val size: String,
    val showThrottle: Boolean,
    val showBrake: Boolean,
    val showSignal: Boolean,
    val showSteering: Boolean,
    val showSeatbelt: Boolean,
    val showHeadlights: Boolean,
    val style: String
) {
    /**
     * JSONObject.put returns the same object, so the chain fills one instance; keys differ from
     * property names, so a reader of this JSON must use them, not the Kotlin names.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("tarihSaat", showTimestamp)
        .put("hiz", showSpeed)
        .put("batarya", showBattery)
        .put("konum", showLocation)
        .put("kamera", showCamera)
        .put("dikey", vertical)
        .put("yatay", horizontal)
        .put("boyut", size)
        .put("gaz", showThrottle)
        .put("fren", showBrake)
        .put("sinyal", showSignal)
        .put("direksiyon", showSteering)
        .put("kemer", showSeatbelt)
        .put("far", showHeadlights)
        .put("stil", style)

    /**
     * Replaces the data class default so the printed text uses the same key names as toJson.
     */
    override fun toString(): String =
        "BilgiEtiketiAyari(tarihSaat=$showTimestamp, hiz=$showSpeed, batarya=$showBattery, konum=$showLocation, " +
            "kamera=$showCamera, dikey=$vertical, yatay=$horizontal, boyut=$size, gaz=$showThrottle, " +
            "fren=$showBrake, sinyal=$showSignal, direksiyon=$showSteering, kemer=$showSeatbelt, " +
            "far=$showHeadlights, stil=$style)"

    companion object {
        /**
         * Only listed here; neither the constructor nor toJson checks values against these sets,
         * and "orta" appears in three of them.
         */
        val VERTICAL_POSITIONS = setOf("ust", "orta", "alt")
        val HORIZONTAL_POSITIONS = setOf("sol", "orta", "sag")
        val SIZES = setOf("kucuk", "orta", "buyuk")
        val STYLES = setOf("gosterge", "metin")
    }
}
