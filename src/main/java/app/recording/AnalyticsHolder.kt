package app.recording

import app.telemetry.Analytics
import app.telemetry.RecognitionUploader

/** Where recording and transfer code reach the diagnostic counters. */
object AnalyticsHolder {
    /** The running day counters (RecognitionUploader.client); null until the service has set them up. */
    val analytics: Analytics?
        get() = RecognitionUploader.client
}
