package core

import app.recording.DeviceStatus
import app.recording.PendingBytes
import app.recording.StorageLocator
import kotlinx.coroutines.flow.StateFlow

/** The recording storages the settings offer and their live state ([StorageLocator]). */
object StorageLocations {
    /** Storage choices ("dahili", "kart"); each is labelled by "kk.yer.<key>". */
    val keys: List<String> get() = StorageLocator.storageTypes

    /** Where recordings go now and why the card is not used. */
    val status: StateFlow<DeviceStatus> get() = StorageLocator.storageStateFlow

    /** Recordings on the card still waiting to be moved (count, bytes). */
    val pending: StateFlow<PendingBytes> get() = StorageLocator.cardStatsFlow
}
