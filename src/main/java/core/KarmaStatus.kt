package core

import app.recording.CameraKarmaStore
import kotlinx.coroutines.flow.StateFlow

/** The composite camera's last launch, as CameraKarmaStore keeps it ("kamera_karma"). */
object KarmaStatus {
    val state: StateFlow<KarmaResult?> get() = CameraKarmaStore.statusFlow
}
