package app.recording

import app.telemetry.Analytics
import app.telemetry.RecognitionUploader

/** Where the app's per-minute metrics go: the daily diagnostics summary, once telemetry has started. */
object MetricsHub {
    /** The daily summary counters, null before the telemetry start set them up. */
    val recorder: Analytics?
        get() = RecognitionUploader.client
}
