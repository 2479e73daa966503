package upload

import app.tracker.ChargeMode
import app.tracker.LocationReporter
import app.tracker.SettingsStore
import app.tracker.SharingSettings
import app.tracker.TelemetryPayload

// The live-data upload ("ab.*" texts) under the names the upload panel (ScreenRenderer3 variant 11)
// imports: the app.tracker reporter, its "abrp" settings and its status.

/** The send mode: KAPALI, BIR (this drive only), HER (always). */
typealias UploadMode = ChargeMode

/** Token, mode and interval of the upload ([SharingSettings]). */
typealias UploadSettings = SharingSettings

/** The reporter's last status (its stateFlow value): state code, last send time, HTTP status, sent count. */
typealias UploadStatus = LocationReporter.StatusSnapshot

/** The store the panel's choices are written to (the "abrp" preferences). */
typealias UploadController = SettingsStore

/** Whether the send key is set ([LocationReporter.hasKey]). */
typealias UploadKeys = LocationReporter

/** The intervals (s) the panel offers. */
object UploadIntervals {
    @JvmField
    val OPTIONS: List<Int> = TelemetryPayload.INTERVAL_OPTIONS
}
