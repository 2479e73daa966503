package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import vehicle.VehicleSnapshot

/**
 * Doors, windows and lights of the car, each null where the car gives no reading: [doors] front left, front right,
 * rear left, rear right, trunk; [windows] open percent of the four windows.
 */
data class BodyStatus(
    val doors: List<Boolean?>,
    val windows: List<Int?>,
    val hazard: Boolean?,
    val leftTurn: Boolean?,
    val rightTurn: Boolean?,
    val headlights: Boolean?,
    val sideLights: Boolean?,
)

/** The body readings of [snapshot] (SignalReader's keys: door states 1..5, window percents 1..4, light states). */
fun bodyStatus(snapshot: VehicleSnapshot?): BodyStatus {
    fun on(key: String): Boolean? = snapshot?.readValue(key)?.let { it >= 1.0 }
    val turn = snapshot?.readValue("light.getTurnLightState")?.toInt()
    return BodyStatus(
        doors = (1..5).map { snapshot?.isDoorOpen(it) },
        windows = (1..4).map { snapshot?.readValue("bodywork.getWindowOpenPercent($it)")?.toInt() },
        hazard = snapshot?.readValue("light.getDoubleFlashLightState")?.toInt()?.let { it == 1 },
        // Turn state 2 or 3 is left, 4 or 5 right (SignalReader's "sinyal")
        leftTurn = turn?.let { it == 2 || it == 3 },
        rightTurn = turn?.let { it == 4 || it == 5 },
        headlights = on("light.getLightStatus(2)"),
        sideLights = on("light.getLightStatus(1)"),
    )
}

/** [bodyStatus] remembered per snapshot. */
@Composable
fun rememberBodyStatus(snapshot: VehicleSnapshot?): BodyStatus = remember(snapshot) { bodyStatus(snapshot) }
