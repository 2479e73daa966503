package app.commands

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.climate.theme.success
import app.trip.CarSnapshot
import androidx.compose.runtime.mutableStateOf
import vehicle.EnergyMath

/* The status screen's readings under the names CarDashboardKt reads, each the snapshot reading of that meaning. */

internal fun CarSnapshot.remainingEnergyKwh(): Double? = remainingEnergy()
internal fun CarSnapshot.averageCellTemperature(): Double? = averageBatteryTemp()
internal fun CarSnapshot.chargeLimit(): Double? = chargeStopCapacity()
internal fun CarSnapshot.chargingPowerKw(): Double? = chargingPower()
internal fun CarSnapshot.chargeMinutesLeft(): Int? = remainingChargeMinutes()
internal fun CarSnapshot.batteryCapacityKwh(): Double? = batteryCapacity()
internal fun CarSnapshot.brakeState(): Int? = brakePedalState()
internal fun CarSnapshot.outsideTemperature(): Double? = outsideTemp()

/** The fill colour of the charge bar and of the power bar's regeneration: the palette's success colour. */
internal val CarColorPalette.marker: Color get() = success

/** The selected gear letter's colour on its highlight: the main text colour, packed like textSecondary beside it. */
internal val CarColorPalette.textSelected: Long get() = textPrimary

/** A text style in the palette's packed colour (the Java palette's long fields). */
internal fun TextStyle.copy(color: Long): TextStyle = copy(color = Color(color.toULong()))

/**
 * The cost of [addedKwh]: [knownCost] when given; else the price of [chargeType] in [prices], else the home
 * [pricePerKwh]. Null when the energy or a price is missing.
 */
internal fun EnergyMath.chargeCost(
    addedKwh: Double?,
    knownCost: Double?,
    chargeType: String?,
    pricePerKwh: Double?,
    prices: Map<String, Double>
): Double? {
    if (knownCost != null) return knownCost
    val energy = addedKwh ?: return null
    val price = chargeType?.let { prices[it] } ?: pricePerKwh ?: return null
    return energy * price
}

/** Range in km from [usableKwh] at [consumption] kWh/100 km; null when either is unknown or not positive. */
internal fun EnergyMath.estimateRange(usableKwh: Double?, consumption: Double?): Double? {
    if (usableKwh == null || consumption == null || usableKwh <= 0.0 || consumption <= 0.0) return null
    return usableKwh / consumption * 100.0
}

/** The park card's closed flag; closed until the app restarts. */
private val parkCardClosed = mutableStateOf(false)

internal val ScreenState.parkCardHidden: Boolean get() = parkCardClosed.value

internal fun dismissParkCard(state: ScreenState) {
    parkCardClosed.value = true
}
