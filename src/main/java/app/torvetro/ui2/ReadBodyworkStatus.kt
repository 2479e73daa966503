package app.torvetro.ui2

import app.trip.CarSnapshot
import app.trip.DigitalTwin

/**
 * The car's lights, doors and windows ([DigitalTwin]) from [snapshot] at [nowMs]: only readings still inside
 * their read window ([CarSnapshot.isSettled]) count, the rest stay unknown (null). Light status 1 is the
 * parking lights, 2 the headlights, 3 the high beams; the turn light state 2/3 is left, 4/5 right; the hazard
 * state 1 lights both; the stop light state 2 is on (as VehicleSignalTracker and SignalReader read them).
 */
fun readBodyworkStatus(snapshot: CarSnapshot?, nowMs: Long): DigitalTwin {
    if (snapshot == null) return DigitalTwin()
    fun read(key: String): Double? = if (snapshot.isSettled(nowMs, key)) snapshot.readValue(key) else null
    fun light(n: Int): Boolean? = read("light.getLightStatus($n)")?.let { it >= 1.0 }
    val turn = read("light.getTurnLightState")?.toInt()
    val hazard = read("light.getDoubleFlashLightState")?.toInt()
    val hazardOn = hazard?.let { it == 1 }
    return DigitalTwin(
        headlights = light(2),
        highBeams = light(3),
        parkingLights = light(1),
        leftIndicator = if (hazardOn == true) true else turn?.let { it == 2 || it == 3 },
        rightIndicator = if (hazardOn == true) true else turn?.let { it == 4 || it == 5 },
        fourWayHazard = hazardOn,
        stopLights = read("light.getStopLightState")?.let { it == 2.0 },
        doors = (1..6).map { read("bodywork.getDoorState($it)")?.let { v -> v >= 1.0 } },
        windows = (1..4).map { read("bodywork.getWindowOpenPercent($it)")?.toInt() },
    )
}
