/*
 * Detaches the sink, releases the renderer while swallowing any exception it throws, then disposes
 * the controller on the IO dispatcher.
 */
package app.ui2

import app.recording.VideoFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livekit.org.webrtc.SurfaceViewRenderer

suspend fun RendererReleaseCoroutine(controller: VideoFeed, renderer: SurfaceViewRenderer) {
    controller.clearSink()
    runCatching { renderer.release() }
    withContext(Dispatchers.IO) { controller.dispose() }
}
