package app.recording

// The uploader as its plan step (ProcessPlanCoroutine) reaches it: the recorder that does the work is the uploader
// itself, and one process() is one syncAll() pass, whose result is the wait (ms) before the next pass.

val KlipUploader.recorder: KlipUploader get() = this

suspend fun KlipUploader.process(): Long = syncAll()
