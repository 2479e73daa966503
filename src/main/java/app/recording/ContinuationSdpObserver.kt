/*
 * Turns the callback-style SDP observer into a single coroutine result: the mode picks which
 * callback pair completes the continuation, and every other callback falls through to the
 * adapter's behaviour.
 */
package app.recording

import app.transfer.SdpObserverAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import livekit.org.webrtc.SessionDescription

/**
 * Resumes [continuation] from SDP callbacks: mode 1 waits for a created description,
 * mode 0 for a description being set.
 */
class ContinuationSdpObserver(
    @JvmField val continuation: CancellableContinuation<Any?>,
    @JvmField val mode: Int
) : SdpObserverAdapter(1) {
    override fun onCreateFailure(s: String) {
        when (mode) {
            // Failure cancels the continuation instead of resuming it with an exception, so the
            // awaiting coroutine ends with a cancellation carrying this cause, and the error text
            // in s is dropped.
            1 -> continuation.cancel(IllegalStateException("sdp"))
            else -> super.onCreateFailure(s)
        }
    }

    override fun onCreateSuccess(description: SessionDescription) {
        when (mode) {
            1 -> continuation.resume(description)
            else -> super.onCreateSuccess(description)
        }
    }

    override fun onSetFailure(s: String) {
        when (mode) {
            0 -> continuation.cancel(IllegalStateException("sdp"))
            else -> super.onSetFailure(s)
        }
    }

    override fun onSetSuccess() {
        when (mode) {
            0 -> continuation.resume(Unit)
            else -> super.onSetSuccess()
        }
    }
}
