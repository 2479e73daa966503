package app.transfer

import app.trip.UnitSelection
import java.time.ZoneId

/** What a clip overlay's readings are formatted with: language code, time zone and display units. */
class CanvasState internal constructor(
    val language: String,
    val zone: ZoneId,
    internal val units: UnitSelection,
)
