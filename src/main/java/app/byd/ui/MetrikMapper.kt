/*
 * Builds the display label for a candidate unit. p1 goes into a copy of the captured
 * UnitSelection, and a BydScreens formatter reads that preview copy, so params itself never
 * changes. The caseIndex numbering differs from EventForwarder's.
 */
package app.byd.ui

import app.climate.ui.concat3Strings
import app.trip.UnitSelection

class MetrikMapper(
    private val params: UnitSelection,
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
                    0 -> {
            val newUnit = p1 as app.trip.DistanceUnit
            val previewSelection = params.copy(mesafe = newUnit)
            val label = app.consumption.ui.BydScreens.currentDistanceUnit(previewSelection)
            // The distance label is joined to the matching speed unit with " · ".
            concat3Strings(label, " · ", app.consumption.ui.BydScreens.speedUnit(previewSelection))
        }
                    1 -> app.consumption.ui.BydScreens.pressureUnit(params.copy(basinc = p1 as app.trip.PressureUnit))
                    2 -> app.consumption.ui.BydScreens.consumptionUnit(params.copy(tuketim = p1 as app.trip.ConsumptionUnit))
                    3 -> {
            // MPG uses a fixed localized label instead of the formatter.
            if ((p1 as app.trip.FuelUnit) ==
                    app.trip.FuelUnit.MPG) app.input.localize("br.s.mpg")
            else app.consumption.ui.BydScreens.fuelConsumptionUnit(params.copy(yakit = p1))
        }
                    4 -> app.consumption.ui.BydScreens.getTemperatureUnit(params.copy(sicaklik = p1 as app.trip.TemperatureUnit))
                    else -> when (((p1 as app.trip.PowerUnit)).ordinal) {
            0 -> app.consumption.ui.BydScreens.powerUnit(params.copy(guc = p1))
            1 -> app.input.localize("br.s.ps")
            2 -> app.input.localize("br.s.hp")
            else -> throw NoWhenBranchMatchedException()
        }
                }
    }
}
