package app.recording

import app.telemetry.Sl7Telemetry
import java.io.DataInputStream
import java.net.Socket
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import livekit.org.webrtc.VideoSink

/**
 * One connection to the SL7 camera helper on its loopback socket. [CameraReadLoop] fills it:
 * [stage] names the step it is in, [socket] the open socket, [lastCloseMs] counts the frames
 * handed to [listener]. [resultChannel] gets a signal once the helper's identity is confirmed,
 * [frameChannel] one per frame; both are closed with the error that ends the loop.
 *
 * [sessionId] is the 32-character hex id the helper was registered under: its first half is sent
 * to the helper, which must answer with the second half.
 */
class CameraSession(val sessionId: String) {
    @Volatile
    var stage: String = "bekle"

    @Volatile
    var socket: Socket? = null

    val resultChannel: Channel<Unit> = Channel(Channel.CONFLATED)
    val frameChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    @Volatile
    var listener: VideoSink? = null

    /** Frames delivered so far (the read loop treats 1 as the first frame). */
    @Volatile
    var lastCloseMs: Long = 0L

    @Volatile
    var closed: Boolean = false

    @Volatile
    var label: String? = null

    /**
     * Reports the current [stage] under "sl7.kamera": with an error as a failure, without one
     * (the first frame) as information carrying the frame count after " k=".
     */
    fun reportStage(error: Throwable?) {
        if (error != null) {
            Sl7Telemetry.logError("kamera", stage, error)
        } else {
            Sl7Telemetry.report(prefix = "sl7.kamera", stage = stage, result = "bilgi", note = "kare k=$lastCloseMs", reason = null)
        }
    }

    /** Marks the session closed and closes the socket, which ends a blocked read in the loop. */
    fun close() {
        closed = true
        runCatching { socket?.close() }
    }
}

/** Failure count of the SL7 camera connection; the read loop clears it on the first frame. */
object RecordingRepository {
    @JvmField
    val failureLock = Any()

    @JvmField
    var failureCount: Int = 0
}

/** The frame number of a [Header] (its "sira"). */
val Header.frameId: Long get() = index

/**
 * Reads one frame header from the helper: the frame number and the frame's timestamp in ms of the
 * monotonic clock, each a big-endian long. The number must grow from [previousFrameId].
 */
fun readFrameHeader(input: DataInputStream, previousFrameId: Long): Header {
    val sira = input.readLong()
    val zamanMs = input.readLong()
    if (sira <= previousFrameId) throw IllegalStateException("SL7 kare sırası")
    return Header(sira, zamanMs)
}

/** Signals [element] without suspending (trySend); a full or closed channel drops it. */
internal fun <E> SendChannel<E>.Y(element: E) {
    trySend(element)
}

/** Closes the channel with [cause] (close). */
internal fun <E> SendChannel<E>.l0(cause: Throwable?) {
    close(cause)
}
