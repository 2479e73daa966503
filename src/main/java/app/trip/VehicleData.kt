package app.trip

import kotlinx.coroutines.flow.StateFlow

/** The car's latest data: the reading cache's output snapshot. */
object VehicleData {
    val latest: StateFlow<CarSnapshot?> get() = ReadingCache.outputSnapshot
}
