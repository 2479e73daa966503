package app.transfer

import kotlinx.coroutines.CompletableDeferred
import livekit.org.webrtc.SessionDescription

/**
 * Completes [result] from SDP callbacks: mode 1 with the created description, mode 0 with null once
 * a description is set. A failure of the awaited step completes it with an error.
 */
class SdpCallback(
    @JvmField val result: CompletableDeferred<SessionDescription?>,
    @JvmField val mode: Int,
) : SdpObserverAdapter(1) {
    override fun onCreateSuccess(description: SessionDescription) {
        if (mode == 1) result.complete(description)
    }

    override fun onCreateFailure(error: String) {
        if (mode == 1) result.completeExceptionally(IllegalStateException("sdp"))
    }

    override fun onSetSuccess() {
        if (mode == 0) result.complete(null)
    }

    override fun onSetFailure(error: String) {
        if (mode == 0) result.completeExceptionally(IllegalStateException("sdp"))
    }
}
