/*
 * Adapts a one-argument callback so it receives a whole UnitSelection. Each value is written into
 * one field of the selection captured at construction, with caseIndex choosing the field, and the
 * updated copy goes to the delegate.
 */
package app.byd.ui

import app.trip.UnitSelection

class EventForwarder(
    private val delegate: Function1<Any?, Any?>,
    private val params: UnitSelection,
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Indices 0 to 5 pick pressure, consumption, fuel, colour tokens, distance and
        // temperature. Any other index treats p1 as a PowerUnit, and a value of the wrong type
        // fails the cast.
        when (caseIndex) {
                    0 -> {
            val unit = p1 as app.trip.PressureUnit
            delegate.invoke(params.copy(basinc = unit))
        }
                    1 -> {
            val unit = p1 as app.trip.ConsumptionUnit
            delegate.invoke(params.copy(tuketim = unit))
        }
                    2 -> {
            val unit = p1 as app.trip.FuelUnit
            delegate.invoke(params.copy(yakit = unit))
        }
                    3 -> {
            val palette = p1 as app.trip.ColorTokens
            delegate.invoke(params.copy(saat = palette))
        }
                    4 -> {
            val unit = p1 as app.trip.DistanceUnit
            delegate.invoke(params.copy(mesafe = unit))
        }
                    5 -> {
            val unit = p1 as app.trip.TemperatureUnit
            delegate.invoke(params.copy(sicaklik = unit))
        }
                    else -> {
            val unit = p1 as app.trip.PowerUnit
            delegate.invoke(params.copy(guc = unit))
        }
                }
        // The delegate's result is discarded.
        return kotlin.Unit
    }
}
