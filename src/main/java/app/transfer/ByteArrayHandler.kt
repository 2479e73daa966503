package app.transfer

/**
 * Receives a session's incoming bytes with their time (DeferredWriteTask kind 0 hands them on while the
 * WebRtcSession is open).
 */
fun interface ByteArrayHandler {
    fun invoke(bytes: ByteArray, time: Long)
}
