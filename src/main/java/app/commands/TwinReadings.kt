package app.commands

import app.recording.AppScreenFunctions
import app.trip.CarSnapshot
import app.trip.DigitalTwin

/**
 * The car's lights, doors and windows ([DigitalTwin.queryKeys]) read from [snapshot]; each part is
 * null when its reading is missing. Lamp statuses count as lit from 1 up (as the automation signals
 * read "far" and "parkLambasi"); status 4 and 5 are the turn lamps, with the stalk state (2/3 left,
 * 4/5 right, 1 off) taken when they are unread; the hazard state is 1 on, 2 off; a door is open
 * from 1 up; a window's opening is its 0..100 percentage.
 */
internal fun AppScreenFunctions.toDigitalTwin(snapshot: CarSnapshot?): DigitalTwin {
    fun lit(key: String): Boolean? = snapshot?.readValue(key)?.let { it >= 1.0 }
    val turn = snapshot?.readValue("light.getTurnLightState")?.toInt()
    return DigitalTwin(
        headlights = lit("light.getLightStatus(2)"),
        highBeams = lit("light.getLightStatus(3)"),
        parkingLights = lit("light.getLightStatus(1)"),
        leftIndicator = lit("light.getLightStatus(4)") ?: turn?.let { it == 2 || it == 3 },
        rightIndicator = lit("light.getLightStatus(5)") ?: turn?.let { it == 4 || it == 5 },
        fourWayHazard = snapshot?.readValue("light.getDoubleFlashLightState")?.toInt()?.let { it == 1 },
        stopLights = lit("light.getStopLightState"),
        doors = (1..6).map { lit("bodywork.getDoorState($it)") },
        windows = (1..4).map { n ->
            snapshot?.readValue("bodywork.getWindowOpenPercent($n)")?.takeIf { it in 0.0..100.0 }?.toInt()
        },
    )
}
