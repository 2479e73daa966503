package app.recording

import kotlinx.coroutines.flow.StateFlow

/** The storage recordings go to ("dahili" / "kart"), the card's presence and why it is not used, as StorageLocator publishes it. */
object StorageMonitor {
    val state: StateFlow<DeviceStatus> get() = StorageLocator.storageStateFlow
}

/** Recordings still waiting on the recording volume (the card): their count and size. */
object VolumeMonitor {
    val state: StateFlow<PendingBytes> get() = StorageLocator.cardStatsFlow
}

/** The recording settings the storage dialog edits (where recordings go, the quota, card only). */
object TransferStatus {
    val state: StateFlow<RecordingSettings> get() = DashcamManager.settings
}
