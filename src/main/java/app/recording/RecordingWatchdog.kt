/*
 * Launches a collector of CameraDiscovery.readOnlyState into a StateCollector, waits for the
 * optional display job, then calls DashcamManager.recordLoop repeatedly until the scope is
 * cancelled; non-cancellation failures are logged and recorded as a "hata" status built from the
 * current default settings.
 */
package app.recording

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.screen.StateCollector
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Keeps the recording loop running; after a failure it reports an error and retries 30 s later.
internal suspend fun CoroutineScope.runRecordingWatchdog(
    displayJob: Job?,
    context: Context,
    preferences: SharedPreferences,
) {
    // The collector runs concurrently in the same scope, so it does not delay the recording loop.
    launch {
        CameraDiscovery.readOnlyState.collect(
            StateCollector(preferences, 5, context)
        )
    }
    displayJob?.join()
    while (isActive) {
        try {
            // A normal return from recordLoop leads straight to another call, with no delay.
            DashcamManager.recordLoop(context.applicationContext)
        } catch (ex: Exception) {
            // Rethrown so cancellation ends the loop instead of being logged and retried.
            if (ex is CancellationException) throw ex
            Log.w("TorvetroDashcam", "Kayıt yöneticisi bekliyor: ${ex.javaClass.simpleName}")
            DashcamManager.recordEvent(
                DashcamStatus(
                    "hata",
                    System.currentTimeMillis(),
                    DashcamManager.defaultSettingsFlow.value.source,
                    DashcamManager.defaultSettingsFlow.value.quotaMb,
                )
            )
            delay(30_000)
        }
    }
}
