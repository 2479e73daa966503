/*
 * Polls DebugLog every 2 seconds, after an initial 2-second wait, and reports a home-screen status
 * to RecognitionUploader only once it has stayed the same for 6 seconds. The loop keeps its state
 * in DebugLog's lastLabel, lastLogTime and lastSource fields.
 */
package app.torvetro.ui

import android.os.SystemClock
import app.telemetry.RecognitionUploader
import kotlinx.coroutines.delay

internal class StatusMonitorCoroutine {

    suspend fun run() {
        delay(2000L)
        while (true) {
            val now = SystemClock.elapsedRealtime()
            val info = DebugLog.current
            val status = DebugLog.reason(info)

            // Any change restarts the 6-second timer. For example, "x" first seen at 10 s is still
            // "x" at 16 s, and since it differs from the last reported status it is posted then.
            if (status != DebugLog.lastLabel) {
                DebugLog.lastLabel = status
                DebugLog.lastLogTime = now
            } else if (status != DebugLog.lastSource && now - DebugLog.lastLogTime >= 6000) {
                val oncekiDurum = DebugLog.lastSource
                DebugLog.lastSource = status

                // Upload failures are swallowed, but lastSource is already updated, so the same
                // status is not retried.
                runCatching {
                    if (status != null) {
                        RecognitionUploader.postEvent("anaEkran.gorunum", "uygulama", "uyari", hash = status, zarfMesaj = DebugLog.describe(info), pin = 60000L)
                    } else if (oncekiDurum != null) {
                        RecognitionUploader.postEvent("anaEkran.gorunum", "uygulama", "bilgi", hash = "duzeldi", zarfMesaj = "onceki=$oncekiDurum ${DebugLog.describe(info)}", pin = 60000L)
                    }
                }
            }

            delay(2000L)
        }
    }

}
