package app.displaymode

import app.trip.CarSnapshot
import app.trip.ChargeReading

/** Whether the car stands parked, as the message command asks before opening a full-screen message. */
enum class ParkState {
    /** Gear in P and (nearly) standing. */
    PARK,
    /** Any other gear, or moving. */
    SURUS,
    /** No reading yet. */
    BILINMIYOR,
}

/** Tells the park state from the latest car reading. */
object Detector {
    /**
     * PARK when [snapshot] shows gear P and a speed under 0.5 (a missing speed counts as 0), the same test the
     * navigation command uses before it touches the dial; [atMs] is the moment asked about.
     */
    fun classify(snapshot: CarSnapshot?, atMs: Long): ParkState = when {
        snapshot == null -> ParkState.BILINMIYOR
        snapshot.gearboxAutoMode() == ChargeReading.P && (snapshot.readValue("speed.getCurrentSpeed") ?: 0.0) < 0.5 -> ParkState.PARK
        else -> ParkState.SURUS
    }
}
