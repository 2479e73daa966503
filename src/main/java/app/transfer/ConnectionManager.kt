package app.transfer

/**
 * Connection of a transfer session. [lastResult] is the first key a lookup answered with; later
 * answers leave it as it is (BitrateMeter kind 4).
 */
class ConnectionManager {
    @Volatile
    var lastResult: String? = null

    /** The signaling client the session's messages go through (sendMessageCoroutine). */
    lateinit var signaling: SignalingClient
}
