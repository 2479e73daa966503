package app.transfer

import kotlinx.coroutines.suspendCancellableCoroutine
import livekit.org.webrtc.RTCStatsReport
import kotlin.coroutines.resume

/**
 * Reads the stats report of the session's peer connection.
 */
class PeerStatsCollector(private val source: WebRtcSession) {

    /** The stats report, or null if the peer connection hasn't been created yet
     *  or requesting the stats fails. */
    suspend fun collect(): RTCStatsReport? {
        val pc = source.peerConnection ?: return null
        // The result arrives through the getStats callback. If getStats throws, the coroutine is
        // resumed with null instead.
        return suspendCancellableCoroutine { cont ->
            runCatching {
                pc.getStats { report -> cont.resume(report) }
            }.onFailure {
                cont.resume(null)
            }
        }
    }

}
