package trip

import app.trip.EnergySummaryStore
import app.trip.ParkingEnergy
import kotlinx.coroutines.flow.StateFlow

/** Kayıtlı park enerjisi listesi; EnergySummaryStore'un tuttuğu liste. */
object ParkStore {
    val parks: StateFlow<List<ParkingEnergy>> get() = EnergySummaryStore.parksProperty
}
