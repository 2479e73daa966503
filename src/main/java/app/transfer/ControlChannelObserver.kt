package app.transfer

import livekit.org.webrtc.DataChannel

/**
 * Observer of the "kontrol" channel: each message is read as UTF-8 text (the JSON requests of the
 * remote side) and handed to [onText] on the session's I/O executor, unless the session is closed.
 */
class ControlChannelObserver(
    val connection: WebRtcSession,
    val onText: (String) -> Unit,
) : DataChannel.Observer {

    override fun onMessage(buffer: DataChannel.Buffer) {
        // Copied now because the buffer is only valid during onMessage.
        val bytes = ByteArray(buffer.data.remaining())
        buffer.data.get(bytes)
        if (connection.closed) return
        val text = String(bytes, Charsets.UTF_8)
        try {
            connection.ioExecutor.execute { if (!connection.closed) onText(text) }
        } catch (e: Throwable) {
            Q3.a_2.m(e)
        }
    }

    override fun onBufferedAmountChange(amount: Long) {}

    override fun onStateChange() {}
}
