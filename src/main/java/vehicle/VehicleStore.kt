package vehicle

import app.trip.Recording
import app.trip.RecordingStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The vehicle data the status screen reads: the stored start of the current charge and the recordings list. */
object VehicleStore {
    /** Start time of the current charge, kept by the charge tracker; null when not charging. */
    val chargeStartedAt: MutableStateFlow<Long?> = MutableStateFlow(null)

    /** The recordings found on the recording roots (RecordingStore's list). */
    val records: StateFlow<List<Recording>> get() = RecordingStore.Kayitlar
}
