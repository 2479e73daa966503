package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import livekit.org.webrtc.PeerConnection

/** Returns a block that requests stats from [connection]; resumes with null if the request itself fails. */
fun StatsFetcher(connection: PeerConnection): suspend CoroutineScope.() -> String? = {
    suspendCancellableCoroutine<String?> { continuation ->
        val outcome = runCatching {
            connection.getStats(StatsCallback(continuation, 0))
        }
        // If getStats throws, the coroutine resumes with null here. Otherwise only the callback
        // resumes it.
        if (outcome.exceptionOrNull() != null) {
            continuation.resumeWith(Result.success(null))
        }
    }
}
