package app.recording

import kotlinx.coroutines.CompletableDeferred
import livekit.org.webrtc.SdpObserver
import livekit.org.webrtc.SessionDescription

/**
 * Completes [done] from SDP callbacks: mode 1 waits for a created description, mode 0 for a
 * description being set. A failure completes it with IllegalStateException("sdp"), so the awaiting
 * coroutine throws.
 */
class DeferredSdpObserver(
    private val done: CompletableDeferred<Unit>,
    private val mode: Int,
) : SdpObserver {
    override fun onCreateSuccess(description: SessionDescription) {
        if (mode == 1) done.complete(Unit)
    }

    override fun onSetSuccess() {
        if (mode == 0) done.complete(Unit)
    }

    override fun onCreateFailure(error: String) {
        if (mode == 1) done.completeExceptionally(IllegalStateException("sdp"))
    }

    override fun onSetFailure(error: String) {
        if (mode == 0) done.completeExceptionally(IllegalStateException("sdp"))
    }
}
