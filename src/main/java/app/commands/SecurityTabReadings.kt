package app.commands

import app.recording.DashcamManager
import app.recording.DashcamStatus
import app.recording.RecordingSettings

// The dashcam status and settings under the names the security tab (DashboardTabScreen) reads.

/** The status code ("kapali", "kaydediyor", "hata" ...). */
val DashcamStatus.status: String get() = code

/** When the status was reported (0 while none has come). */
val DashcamStatus.lastUpdate: Long get() = timeMs

/** The space the recordings use, in GB. */
val DashcamStatus.usedGb: Double get() = usedBytes / 1e9

/** The last error's text ("" when none). */
val DashcamStatus.errorMessage: String get() = error

/**
 * Recording goes on without sound: sound is switched on but the car is off, when its microphone
 * does not work ("gd.sesAtlandi").
 */
val DashcamStatus.critical: Boolean
    get() = code == "kaydediyor" && DashcamManager.settings.value.soundEnabled && DashcamManager.isVehicleOff()

/** The space the recordings may take, in GB. */
val RecordingSettings.volume: Double get() = quotaMb / 1024.0
