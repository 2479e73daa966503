package app.transfer

import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

/**
 * Connection of a transfer session. [lastResult] is the first key a lookup answered with; later
 * answers leave it as it is (BitrateMeter kind 4).
 */
class ConnectionManager {
    @Volatile
    var lastResult: String? = null

    /** The signaling client the session's messages go through (sendMessageCoroutine). */
    lateinit var signaling: SignalingClient

    /**
     * Runs [block] up to three times, waiting 1 s and then 2 s after a failed try; the third failure
     * is thrown. Cancellation is passed on at once.
     */
    suspend fun <T> retry(block: suspend () -> T): T {
        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                attempt++
                if (attempt >= 3) throw e
                delay(1000L * attempt)
            }
        }
    }
}
