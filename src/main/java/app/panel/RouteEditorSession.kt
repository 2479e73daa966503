package app.panel

import android.content.Context
import app.recording.FrameDetector

/**
 * Runs the detection camera's preview loop (FrameDetector) for the zone editor; it returns only when
 * the editor's effect is cancelled, and the loop releases the camera on its way out.
 */
suspend fun prepareRouteEditor(context: Context) {
    FrameDetector.runDetection(context.applicationContext)
}

/** Marks the preview loop inactive when the editor leaves, so no further frames are published to it. */
fun releaseRouteEditor() {
    FrameDetector.lastFrameTime = 0L
}
