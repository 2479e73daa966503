package widgets

import status.StatusReason

/**
 * Why the park connection is off, from the helper's park state word [status], as a "pk.neden..."
 * text key with its values; null when it is not off for a reason (running, waiting or turned off).
 * The helper reports a low battery as "enerji": it is told apart here with the car's own values,
 * the traction battery [soc] (%) against [socLimit] first, then the 12 V battery [voltage] against
 * [voltageLimit] (a limit of 0 is none); [format] writes the numbers.
 */
fun parkReason(
    status: String,
    soc: Double?,
    socLimit: Int,
    voltage: Double?,
    voltageLimit: Float,
    format: (Double) -> String
): StatusReason? = when (status) {
    "enerji" -> when {
        socLimit > 0 && soc != null && soc <= socLimit ->
            StatusReason("pk.nedenSoc", listOf("soc" to format(soc), "sinir" to socLimit))
        voltageLimit > 0f && voltage != null && voltage <= voltageLimit ->
            StatusReason("pk.nedenAku", listOf("aku" to format(voltage), "sinir" to format(voltageLimit.toDouble())))
        else -> StatusReason("pk.nedenEnerji")
    }
    "veri" -> StatusReason("pk.nedenVeri")
    "isi" -> StatusReason("pk.nedenIsi")
    "genel" -> StatusReason("pk.nedenGenel")
    else -> null
}
