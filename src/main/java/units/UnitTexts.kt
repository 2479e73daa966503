package units

import app.consumption.ui.BydScreens

/** The power in the user's unit, without the unit. */
fun powerValue(kw: Double): String = BydScreens.formatDefaultValue(kw)

/** The speed in the user's unit as a whole number, without the unit; a dash when unknown. */
fun speedText(kmh: Double?): String = BydScreens.convertSpeed(kmh)?.let { Math.round(it).toString() } ?: "\u2014"

/** The temperature in the user's unit with its sign, a dash when unknown. */
fun temperatureText(celsius: Double?): String = BydScreens.formatTemperature(celsius)
