package app.transfer

import livekit.org.webrtc.DataChannel

/**
 * Observer of the "kontrol" channel: each message's bytes (the JSON requests of the remote side, which the
 * handler decodes and checks itself) are handed to [onText] on the session's I/O executor, unless the session is
 * closed.
 */
class ControlChannelObserver(
    val connection: WebRtcSession,
    val onText: (ByteArray) -> Unit,
) : DataChannel.Observer {

    override fun onMessage(buffer: DataChannel.Buffer) {
        // Copied now because the buffer is only valid during onMessage.
        val bytes = ByteArray(buffer.data.remaining())
        buffer.data.get(bytes)
        if (connection.closed) return
        try {
            connection.ioExecutor.execute { if (!connection.closed) onText(bytes) }
        } catch (e: Throwable) {
            Q3.a_2.m(e)
        }
    }

    override fun onBufferedAmountChange(amount: Long) {}

    override fun onStateChange() {}
}
