package recording

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.recording.VehicleState
import app.trip.CarSnapshot

/**
 * The readings the car-state rules test (gear, speed, power level, each with its read time), taken
 * from [snapshot] as RecordingPolicy.detectDrivingMode reads them; rebuilt when the snapshot changes.
 */
@Composable
fun rememberVehicleState(snapshot: CarSnapshot?): VehicleState = remember(snapshot) {
    VehicleState(
        snapshot?.gearboxAutoMode()?.code,
        snapshot?.readValue("speed.getCurrentSpeed"),
        snapshot?.measureTimes?.get("gearbox.getGearboxAutoModeType"),
        snapshot?.measureTimes?.get("speed.getCurrentSpeed"),
        snapshot?.readValue("bodywork.getPowerLevel"),
        snapshot?.measureTimes?.get("bodywork.getPowerLevel"),
    )
}
