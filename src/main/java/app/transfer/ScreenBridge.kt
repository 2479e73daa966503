package app.transfer

import android.content.Context
import android.os.Handler
import app.telemetry.RecognitionUploader

/**
 * The screen session's link to the app: the context, the main-thread handler, and the event log
 * (screen capture events are reported under "ekran.<event>").
 */
class ScreenBridge(val first: Context, val second: Handler) {
    fun log(event: String, detail: String) {
        RecognitionUploader.postEvent("ekran.$event", "ekran", "bilgi", zarfMesaj = detail)
    }
}
