package app.recording

import android.os.SystemClock
import android.util.Size
import app.transfer.VideoFrameForwarder
import kotlinx.coroutines.runBlocking
import livekit.org.webrtc.EglBase
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

/** CameraHandle and VideoFeed are one class: a participant's handle on the shared session. */
typealias CameraHandle = VideoFeed

/** A crop region in frame pixels. */
data class CropRegion(val left: Int, val top: Int, val width: Int, val height: Int)

/** One participant's handle on the shared camera session [session]. */
class VideoFeed(
    val session: CameraHub,
    val ownerId: String,
    @Volatile var selectedSource: String,
) {
    @Volatile
    private var sink: VideoSink? = null

    /** Time (elapsedRealtime) of the last frame handed to this feed; starts at the join. */
    @Volatile
    var offsetMs: Long = SystemClock.elapsedRealtime()

    @Volatile
    private var released = false

    val egl: EglBase get() = session.egl
    val eglContext: EglBase.Context get() = session.egl.eglBaseContext
    fun eglContext(): EglBase.Context = session.egl.eglBaseContext

    @get:JvmName("orientationValue")
    val orientation: Int get() = session.encoder.orientation()
    fun getOrientation(): Int = orientation

    /** Source key used for the profiler samples of this feed. */
    val profilerKey: String get() = selectedSource

    fun deliver(frame: VideoFrame) {
        offsetMs = SystemClock.elapsedRealtime()
        sink?.onFrame(frame)
    }

    /** Frames pass through [VideoFrameForwarder] mode 1, which crops the selected channel. */
    fun setSink(target: VideoSink?) {
        sink = target?.let { VideoFrameForwarder(this, 1, it) }
    }

    fun clearSink() = setSink(null)

    /** The encoder's names: [session] (its [CameraHub.format] gives the capture size), [setSink], [clearSink]. */
    val source: CameraHub get() = session
    fun addFrameSink(target: VideoSink) = setSink(target)
    fun stop() = clearSink()

    fun onRtcClosed() = clearSink()

    /** How the selected source stands in the session's layout: "birlesik", "ham", "yol" or null. */
    fun resolveSelected(): String? = SourceUtils.classifySource(session.layout, selectedSource)

    fun lensId(): String? = resolveSelected()

    fun captureSize(): Size? = Size(session.encoder.width(), session.encoder.height())

    /** The 640x480 cell of an "avm:1".."avm:4" channel in the 2x2 mosaic; null for any other source. */
    fun computeCrop(): CropRegion? {
        val index = selectedSource.removePrefix("avm:").toIntOrNull() ?: return null
        if (!selectedSource.startsWith("avm:") || index !in 1..4) return null
        val r = SourceUtils.viewportFor(index)
        return CropRegion(r.x, r.y, r.width, r.height)
    }

    /** Releases this handle, then waits for the session to close if this was its last participant. */
    suspend fun runLoop() {
        if (released) return
        released = true
        clearSink()
        session.endSharing(this)
    }

    fun dispose() = runBlocking { runLoop() }

    fun close() = dispose()
}
