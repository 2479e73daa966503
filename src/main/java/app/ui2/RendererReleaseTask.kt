/*
 * Tears down a camera preview: detach the sink, release the renderer only if it was initialized,
 * then release CommandRunner's result on IO.
 */
package app.ui2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livekit.org.webrtc.SurfaceViewRenderer
import app.recording.VideoFeed

suspend fun rendererReleaseTask(
    cameraRef: Ref.ObjectRef<VideoFeed?>,
    initializedRef: Ref.BooleanRef,
    renderer: SurfaceViewRenderer,
) {
    cameraRef.element?.clearSink()
    if (initializedRef.element) renderer.release()
    withContext(Dispatchers.IO) {
        CommandRunner(cameraRef)?.release()
    }
}
