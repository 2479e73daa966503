/*
 * Builds an Appearance from a vehicle JSON object, using defaults for null input or a missing film
 * array. Film entries keep only recognised codes. Plates are reduced to capital letters, digits
 * and single spaces.
 */
package app.trip

import org.json.JSONObject

object VehicleParser {
    fun parseVehicle(v: JSONObject?): Appearance {
        if (v == null) return Appearance()
        // Colour is read only when "renk" matches HEX_COLOR; its first character is dropped and
        // the rest is parsed as hex. An empty film array gives an empty set rather than the
        // defaults.
        return Appearance(
            filmCamlari = v.optJSONArray("filmCamlari")?.let { arr ->
                (0 until arr.length()).mapNotNullTo(mutableSetOf()) { i ->
                    val code = arr.optString(i)
                    FilmCamera.entries.firstOrNull { it.key == code }
                }
            } ?: FilmCamera.DEFAULTS,
            renk = v.optString("renk")
                .takeIf { !v.isNull("renk") && Appearance.HEX_COLOR.matches(it) }
                ?.substring(1)?.toInt(16),
            yuzey = DataCollector.findBrightness(v.optString("yuzey")),
            jant = DataCollector.findAutoMode(v.optString("jant")),
            cam = DataCollector.findSpeedState(v.optString("cam")),
            plaka = normalizePlate(if (v.isNull("plaka")) "" else v.optString("plaka")).trim(),
            plakaGizli = v.optBoolean("plakaGizli", false)
        )
    }

    // Plaka — Türk plaka karakter setiyle temizleme
    fun normalizePlate(ham: String?): String = buildString {
        for (ch in ham ?: "") {
            // Characters are mapped through TR_TO_ASCII first, and unmapped characters pass
            // unchanged.
            val c = Appearance.TR_TO_ASCII[ch] ?: ch
            val upper = c.uppercaseChar()
            val allowed = upper in 'A'..'Z' || upper in '0'..'9' || upper == ' '
            if (!allowed) continue
            // Leading and repeated spaces are skipped, but a trailing one can remain. For example,
            // " 34  ab-12 " becomes "34 AB12 ", which parseVehicle then trims.
            if (upper == ' ' && (isEmpty() || last() == ' ')) continue
            append(upper)
            // Output stops at 12 characters.
            if (length == 12) break
        }
    }
}
