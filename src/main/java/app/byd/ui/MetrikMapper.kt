package app.byd.ui

import app.climate.ui.concat3Strings
import app.trip.UnitSelection

/**
 * caseIndex picks the UnitSelection field that p1 replaces: 0 distance, 1 pressure, 2 consumption,
 * 3 fuel, 4 temperature, any other value power. A p1 of another type fails the cast.
 */
class MetrikMapper(
    private val params: UnitSelection,
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
                    0 -> {
            val newUnit = p1 as app.trip.DistanceUnit
            // Labels are built from a copy with one field swapped, so params itself is never
            // changed.
            val previewSelection = params.copy(distanceUnit = newUnit)
            val label = app.consumption.ui.distanceUnitLabel(previewSelection)
            concat3Strings(label, " · ", app.consumption.ui.unitLabel(previewSelection))
        }
                    1 -> app.consumption.ui.getPressureUnitName(params.copy(pressureUnit = p1 as app.trip.PressureUnit))
                    2 -> app.consumption.ui.formatEnergyConsumption(params.copy(consumptionUnit = p1 as app.trip.ConsumptionUnit))
                    3 -> {
            // MPG uses its own localized key instead of consumptionUnitLabel.
            if ((p1 as app.trip.FuelUnit) ==
                    app.trip.FuelUnit.MPG) app.input.localize("br.s.mpg")
            else app.consumption.ui.consumptionUnitLabel(params.copy(fuelUnit = p1))
        }
                    4 -> app.consumption.ui.getTemperatureUnitName(params.copy(temperatureUnit = p1 as app.trip.TemperatureUnit))
                    else -> when (((p1 as app.trip.PowerUnit)).ordinal) {
            // PowerUnit is matched by ordinal, so an ordinal above 2 throws
            // NoWhenBranchMatchedException.
            0 -> app.consumption.ui.kindLabel(params.copy(powerUnit = p1))
            1 -> app.input.localize("br.s.ps")
            2 -> app.input.localize("br.s.hp")
            else -> throw NoWhenBranchMatchedException()
        }
                }
    }
}
