/*
 * Copies each incoming data-channel payload into a byte array and queues it, with the callback, on
 * the session's I/O executor; buffer and state changes are ignored.
 */
package app.transfer

import app.dispatch.DispatchRunnable
import app.logging.DashboardUtils
import livekit.org.webrtc.DataChannel

class DataChannelListener2(
    val connection: WebRtcSession,
    val callback: (ByteArray) -> Unit,
) : DataChannel.Observer {

    override fun onMessage(tampon: DataChannel.Buffer) {
        // The buffer is drained before the closed check, so dropped messages are still consumed.
        val bytes = ByteArray(tampon.data.remaining())
        tampon.data.get(bytes)

        if (connection.closed) return

        try {
            connection.ioExecutor.execute(DispatchRunnable(connection, callback, bytes, 1))
        } catch (e: Throwable) {
            Q3.a_2.m(e)
        }
    }

    override fun onBufferedAmountChange(amount: Long) {}

    override fun onStateChange() {}
}
