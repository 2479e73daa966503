package app.ui2

import app.logging.DashboardUtils
import app.telemetry.RecognitionUploader

/**
 * Reports a camera-window failure event ([RecognitionUploader.postEvent]): [message] is the short
 * reason code, [details] the note, and the same event is not repeated within [throttleMs].
 */
internal fun DashboardUtils.wrapFailure(
    event: String,
    step: String,
    level: String,
    message: String?,
    details: String?,
    throttleMs: Long,
): String? = RecognitionUploader.postEvent(event, step, level, hataKodu = message, zarfMesaj = details, pin = throttleMs)
