package app.transfer

import livekit.org.webrtc.DataChannel

/**
 * Observer of the "veri" channel, which carries the binary data this side sends (see
 * DataChannelSender): when the channel opens or its send buffer drains, [onWritable] runs on the
 * session's I/O executor so a waiting sender can go on. Nothing is read from it.
 */
class DataChannelObserver(
    val connection: WebRtcSession,
    val channel: DataChannel,
    val onWritable: () -> Unit,
) : DataChannel.Observer {

    override fun onMessage(buffer: DataChannel.Buffer) {}

    override fun onBufferedAmountChange(previousAmount: Long) {
        if (channel.bufferedAmount() < previousAmount) notifyWritable()
    }

    override fun onStateChange() {
        if (channel.state() == DataChannel.State.OPEN) notifyWritable()
    }

    private fun notifyWritable() {
        if (connection.closed) return
        try {
            connection.ioExecutor.execute { if (!connection.closed) onWritable() }
        } catch (e: Throwable) {
            Q3.a_2.m(e)
        }
    }
}
