package app.recording

import app.support.DiagnosticLog
import kotlinx.coroutines.flow.MutableStateFlow

/** A coverage feed of the camera report (ReportCollector): the timeline file one DiagnosisHub channel fills. */
internal typealias ReportFeed = TimelineFile

/**
 * Fills this coverage timeline until the channel closes or the reading coroutine is cancelled: the
 * detection file ("kamera-algilama-kapsami.json") from DiagnosisHub.eventFlow (ScopeDetectionLambda),
 * the vehicle-data file from DiagnosisHub.resultFlow (whether the engine readings were real).
 */
internal suspend fun TimelineFile.readAll() {
    if (file.name == "kamera-algilama-kapsami.json") {
        ScopeDetectionLambda(this)
        return
    }
    for ((time, ran) in DiagnosisHub.resultFlow) {
        // As in ScopeDetectionLambda: a failed write is logged and the loop goes on.
        runCatching { record(time, ran) }.onFailure { DiagnosticLog.hataKaydet("kapsamVeri", it) }
    }
}

/** The range's times under the names the report reads. */
internal val TimeRange.startMs: Long get() = start
internal val TimeRange.endMs: Long get() = end

/** Publishes [value] as the flow's current state. */
internal fun <T> MutableStateFlow<T>.publish(value: T) {
    this.value = value
}
