/*
 * Holds the screen-warning configuration as an immutable value whose defaults are: off, white text
 * on red, radar animation and 14 seconds. It supplies per-class warning text with localized
 * fallbacks and serializes itself to JSON with the three class texts nested under "siniflar".
 * Changed settings are new copies, and the extra copy overload maps the toggle names onto sound
 * and showCamera.
 */
package app.sync

import app.input.localize
import app.recording.MathUtils
import org.json.JSONObject

// Ekran uyarısı ayarları

data class ScreenWarningSettings(
    val enabled: Boolean = false,
    val personName: String = "",
    val animalName: String = "",
    val vehicleName: String = "",
    val textColor: String = "#FFFFFF",
    val backgroundColor: String = "#B3261E",
    val animation: String = "radar",          // "yok" | "radar" | "goz" | "nabiz" | "ozel"
    val showCamera: Boolean = false,
    val sound: Boolean = false,
    val durationSec: Int = 14
) {
    /** A copy with the sound and camera switches under the names the settings toggles use (SemanticsLambda2). */
    fun copy(soundEnabled: Boolean = sound, cameraEnabled: Boolean = showCamera): ScreenWarningSettings =
        copy(sound = soundEnabled, showCamera = cameraEnabled)

    // Sınıf için ayarlı uyarı metni; boşsa yerelleştirilmiş varsayılan metin
    fun getWarning(sinif: String): String = when (sinif) {
        "kisi" -> personName.ifEmpty { localize("kh.uyariKisi") }
        "hayvan" -> animalName.ifEmpty { localize("kh.uyariHayvan") }
        "arac" -> vehicleName.ifEmpty { localize("kh.uyariArac") }
        else -> ""
    }

    /**
     * The duration goes through MathUtils.clamp with bounds 5 and 30 only here, while the field
     * keeps its raw value. Colors and animation are written without checks.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("acik", enabled)
        .put("siniflar", JSONObject().put("kisi", personName).put("hayvan", animalName).put("arac", vehicleName))
        .put("renkYazi", textColor)
        .put("renkZemin", backgroundColor)
        .put("animasyon", animation)
        .put("kamerayiGoster", showCamera)
        .put("ses", sound)
        .put("sureSn", MathUtils.clamp(durationSec, 5, 30))

    /**
     * Prints the raw durationSec, so a logged value can differ from the clamped "sureSn" in
     * toJson.
     */
    override fun toString(): String =
        "EkranUyarisiAyari(acik=$enabled, kisi=$personName, hayvan=$animalName, arac=$vehicleName, " +
            "renkYazi=$textColor, renkZemin=$backgroundColor, animasyon=$animation, " +
            "kamerayiGoster=$showCamera, ses=$sound, sureSn=$durationSec)"

    companion object {
        /**
         * The five animation values listed beside the animation field, for checking input against.
         */
        val animationNames = setOf("yok", "radar", "goz", "nabiz", "ozel")
        /**
         * Matches "#" followed by exactly six hex digits: "#B3261E" passes, while "#FFF" and
         * "#B3261E80" fail.
         */
        val hexColorRegex = Regex("^#[0-9a-fA-F]{6}$")
    }
}
