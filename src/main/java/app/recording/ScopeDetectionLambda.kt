package app.recording

import app.support.DiagnosticLog

/** Kanaldaki (zaman, durum) olaylarini zaman cizelgesine yazar; hatalar loglanir.
 *  Dongu kanal kapanana kadar surer. */
internal suspend fun ScopeDetectionLambda(timeline: TimelineFile) {
    for ((time, enabled) in DiagnosisHub.eventFlow) {
        // A failed write is logged and skipped, and the loop goes on with later events.
        runCatching { timeline.record(time, enabled) }.onFailure { DiagnosticLog.hataKaydet("kapsamAlgilama", it) }
    }
}
