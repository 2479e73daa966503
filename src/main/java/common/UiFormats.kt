package common

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2
import app.input.localize
import app.trip.ColorTokens
import app.trip.ConsumptionUnit
import app.trip.DistanceUnit
import app.trip.FuelUnit
import app.trip.PowerUnit
import app.trip.PressureUnit
import app.trip.TemperatureUnit
import app.trip.UnitSelection
import org.json.JSONObject

/**
 * Reads the stored "birimler" JSON (UnitSelection.toJson). A missing, empty or broken text, or a
 * missing or unknown code, gives that field's default.
 */
internal fun parseUnits(text: String?): UnitSelection {
    val json = text?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
    return UnitSelection(
        DistanceUnit.fromCode(json.optString("mesafe", "")),
        TemperatureUnit.fromCode(json.optString("sicaklik", "")),
        PowerUnit.fromCode(json.optString("guc", "")),
        PressureUnit.fromCode(json.optString("basinc", "")),
        ConsumptionUnit.fromCode(json.optString("tuketim", "")),
        FuelUnit.fromCode(json.optString("yakit", "")),
        ColorTokens.fromCode(json.optString("saat", "")),
    )
}

/** Süre metni: bir dakikadan kısa "{n} sn", bir saatten kısa "{n} dk", sonra "{sa} sa {dk} dk" ya da "{n} sa". */
fun formatDuration(millis: Long): String {
    val seconds = millis.coerceAtLeast(0L) / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    return when {
        seconds < 60 -> localize("sure.sn", "n" to seconds)
        minutes < 60 -> localize("sure.dk", "n" to minutes)
        minutes % 60 == 0L -> localize("sure.sa", "n" to hours)
        else -> localize("sure.saDk", "sa" to hours, "dk" to minutes % 60)
    }
}

fun headlineStyle(): TextStyle = TextStyles2.headline

fun titleStyle(): TextStyle = TextStyles2.subtitle

fun bodyStyle(): TextStyle = TextStyles2.body

fun labelStyle(): TextStyle = TextStyles2.label

fun displayStyle(): TextStyle = TextStyles2.display
