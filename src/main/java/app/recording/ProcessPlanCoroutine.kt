package app.recording

/** ProcessPlan: kaydediciye işlem yaptırır ve sonucunu döndürür. */
internal suspend inline fun KlipUploader.processPlan() = recorder.process()
