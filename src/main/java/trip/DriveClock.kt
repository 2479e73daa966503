package trip

import app.trip.TripRepository
import kotlinx.coroutines.flow.StateFlow

/** When the drive in progress began (the running trip's start time), null while no trip runs. */
object DriveClock {
    val startedAt: StateFlow<Long?> get() = TripRepository.StartTimeStateED
}
