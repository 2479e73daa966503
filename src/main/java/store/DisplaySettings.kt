package store

import app.trip.ColorTokens
import app.trip.UnitSelectionHolder

/** The display choices, read from the unit selection as VehicleStatus does: [Choice.dateStyle] is the clock choice dates follow. */
internal object DisplaySettings {
    class Choice(val dateStyle: ColorTokens)

    fun get(): Choice = Choice(UnitSelectionHolder.get().saat)
}
