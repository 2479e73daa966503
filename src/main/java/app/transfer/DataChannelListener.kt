package app.transfer

import livekit.org.webrtc.DataChannel

/**
 * Observer of the "ekran" channel. Only this side writes to that channel, and nothing in the app
 * reads from it, so incoming messages are dropped unread; a message after the session closed is
 * dropped the same way.
 */
class DataChannelListener(val connection: WebRtcSession) : DataChannel.Observer {

    override fun onMessage(buffer: DataChannel.Buffer) {}

    override fun onBufferedAmountChange(amount: Long) {}

    override fun onStateChange() {}
}
