package trips

import app.trip.Trip
import app.trip.TripRepository
import kotlinx.coroutines.flow.StateFlow

/** The trip log the status screen summarises (TripRepository's list, newest last). */
object TripStore {
    val summary: StateFlow<List<Trip>> get() = TripRepository.tripsLiveData
}
