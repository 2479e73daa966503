package app.lazy

import app.sync.ScreenWarningSettings
import org.json.JSONObject

/** Reads the clip settings sections ("klip_tercihleri") back from their JSON form. */
object AppInstallChecker {
    /** [key] of [obj] as an Int; [default] when obj is null or the key is missing or not a number. */
    fun readInt(default: Int, key: String, obj: JSONObject?): Int = obj?.optInt(key, default) ?: default

    /**
     * The screen warning settings from the form ScreenWarningSettings.toJson writes. Missing keys keep
     * the defaults; a colour that is not "#RRGGBB" or an unknown animation keeps the default, and the
     * duration is clamped to 5..30 s.
     */
    fun parseScreenWarning(obj: JSONObject?): ScreenWarningSettings {
        val d = ScreenWarningSettings()
        if (obj == null) return d
        val classes = obj.optJSONObject("siniflar")
        fun color(key: String, default: String): String =
            obj.optString(key, default).takeIf { ScreenWarningSettings.hexColorRegex.matches(it) } ?: default
        return ScreenWarningSettings(
            enabled = obj.optBoolean("acik", d.enabled),
            personName = classes?.optString("kisi", d.personName) ?: d.personName,
            animalName = classes?.optString("hayvan", d.animalName) ?: d.animalName,
            vehicleName = classes?.optString("arac", d.vehicleName) ?: d.vehicleName,
            textColor = color("renkYazi", d.textColor),
            backgroundColor = color("renkZemin", d.backgroundColor),
            animation = obj.optString("animasyon", d.animation).takeIf { it in ScreenWarningSettings.animationNames } ?: d.animation,
            showCamera = obj.optBoolean("kamerayiGoster", d.showCamera),
            sound = obj.optBoolean("ses", d.sound),
            durationSec = readInt(d.durationSec, "sureSn", obj).coerceIn(5, 30),
        )
    }
}
