package app.metrics

import app.kayit.RecordingHelper
import app.recording.PrerollBuffer
import app.telemetry.RecognitionUploader

/** Reports a pre-roll flush: what the buffer handed to a newly opened segment. */
class FlushReporter(val helper: RecordingHelper, val buffer: PrerollBuffer) {
    fun report(spanUs: Long, totalBytes: Long, count: Int) {
        runCatching {
            RecognitionUploader.postEvent("kayit.onTampon", "kayit", "bilgi", hash = "aktarim",
                zarfMesaj = "sureSn=" + spanUs / 1000000 + " mb=" + totalBytes / 1048576 + " ornek=" + count, pin = 60000L)
        }
    }
}
