package app.recording

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import livekit.org.webrtc.VideoFrame

/** How many grabbed frames the hand-over queue holds before the oldest is dropped (and released). */
class Coefficients(@JvmField val capacity: Int)

/**
 * The grabber's hand-over point between the camera sink and [FrameGrabber.grabFrame]: a [channel] is open only
 * while a grab waits, so the sink converts frames only then. [FrameGrabber.stop] sets [closed] and closes it.
 */
class FrameBuffer(@JvmField val limits: Coefficients) {
    @Volatile
    @JvmField
    var closed: Boolean = false

    @Volatile
    @JvmField
    var channel: Channel<GrabbedFrame>? = null

    /** The first frame the sink hands over within [timeoutMs], or null on timeout or once closed. */
    suspend fun awaitFrame(timeoutMs: Long): GrabbedFrame? {
        val ch = synchronized(this) {
            if (closed) return null
            channel ?: Channel<GrabbedFrame>(limits.capacity, BufferOverflow.DROP_OLDEST) { it.releaseAll() }
                .also { channel = it }
        }
        try {
            return withTimeoutOrNull(timeoutMs) { ch.receiveCatching().getOrNull() }
        } finally {
            synchronized(this) { if (channel === ch) channel = null }
            // Frames that came after the one taken are released with the queue.
            ch.cancel()
        }
    }

    /** Sink side: converts [frame] for the waiting grab, if any; a frame the queue no longer takes is released. */
    fun offer(frame: VideoFrame, keepBuffers: Boolean, session: ActiveSession) {
        val ch = channel ?: return
        val grabbed = session.capture(frame, keepBuffers) ?: return
        if (!ch.trySend(grabbed).isSuccess) grabbed.releaseAll()
    }
}

/**
 * One frame handed to a grab: [buffer] is the picture scaled to fit 320x320; [buffers] the four 320x320 cells of
 * the 2x2 mosaic when the grabber keeps them. The grab owns every buffer and releases them.
 */
class GrabbedFrame(
    @JvmField val buffer: VideoFrame.I420Buffer,
    @JvmField var buffers: Array<VideoFrame.I420Buffer?>?,
    @JvmField val timestamp: Long,
    @JvmField val sourceId: Int,
    @JvmField val sequence: Int,
) {
    fun release() = buffer.release()

    fun releaseAll() {
        release()
        buffers?.forEach { it?.release() }
        buffers = null
    }
}
