package app.recording

import java.util.concurrent.atomic.AtomicInteger
import livekit.org.webrtc.VideoFrame

/** One grabber's capture session: its own [id] (a grabbed frame's sourceId) and the running frame number. */
class ActiveSession {
    @JvmField
    val id: Int = ids.incrementAndGet()

    private val sequence = AtomicInteger()

    /**
     * Makes the grab's copy of [frame]: scaled down to fit 320x320 (a 640x480 channel gives 320x240); with
     * [keepBuffers], a 1280x960 mosaic also gives its four cells ("avm:1".."avm:4") at 320x320.
     */
    fun capture(frame: VideoFrame, keepBuffers: Boolean): GrabbedFrame? {
        val src = frame.buffer
        val scale = minOf(1f, 320f / src.width, 320f / src.height)
        val w = (src.width * scale).toInt() and 1.inv()
        val h = (src.height * scale).toInt() and 1.inv()
        val scaled = src.cropAndScale(0, 0, src.width, src.height, w, h)
        // toI420 gives null when the conversion fails; that frame is skipped.
        val picture = (try { scaled.toI420() } finally { scaled.release() }) ?: return null
        val cells = if (keepBuffers && src.width == 1280 && src.height == 960) {
            Array<VideoFrame.I420Buffer?>(4) { i ->
                val r = SourceUtils.viewportFor(i + 1)
                val cell = src.cropAndScale(r.x, r.y, r.width, r.height, 320, 320)
                try { cell.toI420() } finally { cell.release() }
            }
        } else null
        return GrabbedFrame(picture, cells, frame.timestampNs / 1_000_000L, id, sequence.incrementAndGet())
    }

    private companion object {
        val ids = AtomicInteger()
    }
}
