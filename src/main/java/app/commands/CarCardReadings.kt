package app.commands

import app.trip.DigitalTwin
import app.trip.ModelInfo

/** Open (true) / closed (false) / unknown (null) of the six openings (doors 0-3, hood 4, trunk 5): [DigitalTwin.doors]. */
val DigitalTwin.openStates: List<Boolean?> get() = doors

/** The model the car is known as (detected, else chosen), as the model catalogue looks it up. */
fun ModelInfo.model(): String = identifier()

/** The stored paint key of the car's appearance. */
val ModelInfo.appearanceKey: String get() = boya
