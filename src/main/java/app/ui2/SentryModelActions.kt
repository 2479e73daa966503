package app.ui2

import android.content.Context
import android.net.Uri
import app.recording.CarBridge
import app.recording.ContentLocal
import app.recording.ModelDownloadTask
import app.recording.SentryModels
import app.recording.importUri

// The sentry model actions of the camera screens, on the objects the screens reach them through
// (kept out of those objects so they build before the model download/import code).

/**
 * Makes the detection model ready: downloads it unless a valid copy is already in place
 * (ModelDownloadTask; [reportLogs] sends its steps to the error log), then re-reads its state for
 * ContentLocal.models. A failed download is thrown to the caller.
 */
internal suspend fun ContentLocal.prepare(context: Context, reportLogs: Boolean) {
    try {
        ModelDownloadTask(context, reportLogs).run()
    } finally {
        SentryModels.refresh(context)
    }
}

/** Imports the detection model from the picked file [uri] (importUri), then re-reads whether it is in place. */
internal suspend fun CarBridge.load(context: Context, uri: Uri) {
    try {
        importUri(context, uri)
    } finally {
        SentryModels.refresh(context)
    }
}
