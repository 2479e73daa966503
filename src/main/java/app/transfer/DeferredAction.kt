package app.transfer

import java.util.concurrent.atomic.AtomicBoolean
import livekit.org.webrtc.MediaSource
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.PeerConnectionFactory

/**
 * Several small deferred actions share this class; kind selects which one runs on target. The
 * result type is the one the call site expects: kind 25 reads a flag, the others return Unit.
 * Kinds 6 (the recent-apps panel controller) and 13 (RtcCall's audio route) close their target.
 */
@Suppress("UNCHECKED_CAST")
class DeferredAction<R>(val target: Any?, val kind: Int) : () -> R {

    override fun invoke(): R {
        val result: Any = when (kind) {
            6, 13 -> (target as AutoCloseable).close()
            14 -> (target as PeerConnectionFactory).dispose()
            15 -> (target as MediaSource).dispose()
            16 -> (target as MediaStreamTrack).dispose()
            17 -> (target as PeerConnection).dispose()
            else -> (target as AtomicBoolean).get()
        }
        return result as R
    }
}
