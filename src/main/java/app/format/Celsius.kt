package app.format

import app.consumption.ui.BydScreens

/** A Celsius reading as the user's temperature unit shows it, rounded to a whole number (BydScreens). */
fun Double.celsius(): String = BydScreens.formatTemperatureValue(this)
