package app.recording

/** Readings that the recording conditions test: gear, speed and mode (power level), each with its read time (ms). */
data class VehicleState(
    val gear: Int?,
    val speed: Double?,
    val gearAt: Long?,
    val speedAt: Long?,
    val mode: Double?,
    val modeAt: Long?
)
