package app.transfer

import app.trip.UnitSelection
import java.time.ZoneId

/** The overlay readings' format (language, display units, time zone), kept as a [CanvasState]. */
internal fun LabelLocale(language: String, units: UnitSelection, zone: ZoneId): CanvasState =
    CanvasState(language, zone, units)
