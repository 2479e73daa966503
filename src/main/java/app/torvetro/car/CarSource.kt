package app.torvetro.car

import app.trip.CarSnapshot
import app.trip.ReadingCache
import kotlinx.coroutines.flow.StateFlow

/** Where a screen reads the car's latest readings from: the shared reading cache unless another flow is given. */
class CarSource(private val readings: StateFlow<CarSnapshot?> = ReadingCache.snapshotView) {
    /** The latest snapshot, or null before the first reading. */
    fun current(): CarSnapshot? = readings.value
}
