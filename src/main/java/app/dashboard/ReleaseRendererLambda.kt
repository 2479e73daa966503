/*
 * Clears the running flag, detaches and closes the recorded feed, and then, under the session
 * lock, nulls and releases the renderer and reports its id. The callback runs only when an id was
 * set, and runLoop runs only on a detached feed.
 */
package app.dashboard

import app.recording.VideoFeed
import kotlin.jvm.internal.Ref

/** Stops the session; the renderer is always released afterwards, even if closing the feed fails. */
private suspend fun ReleaseRendererLambda(recordRef: Ref.ObjectRef<VideoFeed?>): Unit? {
    CameraSession.running = false; var record: VideoFeed? = null
    return try { record = recordRef.element; recordRef.element = null; record?.close() } finally {
        synchronized(CameraSession.lock) {
            val renderer = CameraSession.renderer
            CameraSession.renderer = null
            val releasedId = CameraSession.rendererId
            CameraSession.rendererId = null
            renderer?.release()
            if (releasedId != null) CameraSession.onRendererReleased?.invoke(releasedId)
        }
        record?.runLoop()
    }
}
