/*
 * Shuts down a stream session in a fixed order. It cancels and waits for any job held in jobRef,
 * runs the VideoFeed loop if one is set, hides the overlay on the main thread, and records event
 * 0. It finishes the stream only when both checkEnabled and notifyEnabled are true.
 */
package app.sync

import android.content.Context
import app.recording.VideoFeed
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext

class LicenseSyncJob(
    private val serviceRef: Ref.ObjectRef<*>,
    private val contextRef: Ref.ObjectRef<*>,
    private val checkEnabled: Boolean,
    private val notifyEnabled: Boolean,
    private val licenseKey: String,
    private val licenseOwner: String,
    private val jobRef: Ref.ObjectRef<*>,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // A failure while stopping the previous job does not abort the shutdown
            runCatching {
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancelAndJoin()
                }
            }
            val videoFeed = serviceRef.element as VideoFeed?
            if (videoFeed != null) {
                videoFeed.runLoop()
            }
            withContext(Dispatchers.Main) {
                LiveStreamManager.hideOverlay(contextRef.element as Context)
            }
            LiveStreamManager.recordEvent(contextRef.element as Context, 0)
            if (checkEnabled && notifyEnabled) {
                LiveStreamManager.finishStream(contextRef.element as Context, licenseKey, licenseOwner)
            }
        } finally {
            // Runs even if a step throws or the coroutine is cancelled, so cameraBusy is cleared
            // whenever run ends.
            LiveStreamManager.cameraBusy = false
        }
    }
}
