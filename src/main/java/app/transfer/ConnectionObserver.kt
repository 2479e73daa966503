/*
 * Relays WebRTC peer connection callbacks into the owning WebRtcSession. ICE connection changes
 * update owner.state and, when owner.stats is present, add one letter to a short state history
 * kept under a lock on the stats object. Finished ICE gathering sets owner.iceDone, each local
 * candidate goes to the stats, and data channels opened by the remote side are closed at once. All
 * other callbacks are left empty.
 */
package app.transfer

import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.MediaStream
import livekit.org.webrtc.PeerConnection

internal class ConnectionObserver(private val owner: WebRtcSession) : PeerConnection.Observer {
    override fun onSignalingChange(state: PeerConnection.SignalingState) {}
    override fun onIceConnectionReceivingChange(receiving: Boolean) {}
    override fun onAddStream(stream: MediaStream) {}
    override fun onRemoveStream(stream: MediaStream) {}
    override fun onRenegotiationNeeded() {}
    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {}

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
        // Stats are optional; when owner.stats is null only owner.state is updated below.
        owner.stats?.let { s ->
            val code = when (state) {
                PeerConnection.IceConnectionState.NEW -> 'n'
                PeerConnection.IceConnectionState.CHECKING -> 'c'
                PeerConnection.IceConnectionState.CONNECTED -> 'b'
                PeerConnection.IceConnectionState.COMPLETED -> 't'
                PeerConnection.IceConnectionState.FAILED -> 'f'
                PeerConnection.IceConnectionState.DISCONNECTED -> 'd'
                PeerConnection.IceConnectionState.CLOSED -> 'x'
                else -> '?'
            }
            // Durum geçmişi: en fazla 10 harf, art arda aynı harf tekrarlanmaz.
            synchronized(s) {
                // Example: NEW, CHECKING, CHECKING, CONNECTED leaves "ncb", because the repeated
                // CHECKING is dropped. Once ten letters are stored, later changes are not
                // recorded.
                if (s.buffer.length < 10 && (s.buffer.isEmpty() || s.buffer[s.buffer.length - 1] != code)) s.buffer.append(code)
            }
        }
        // CONNECTED and COMPLETED both map to BAGLI. NEW, CHECKING and any other value map to
        // KURULUYOR.
        owner.state = when (state) {
            PeerConnection.IceConnectionState.CONNECTED -> ConnectionState.BAGLI
            PeerConnection.IceConnectionState.COMPLETED -> ConnectionState.BAGLI
            PeerConnection.IceConnectionState.DISCONNECTED -> ConnectionState.KOPUK
            PeerConnection.IceConnectionState.FAILED -> ConnectionState.HATA
            PeerConnection.IceConnectionState.CLOSED -> ConnectionState.KAPALI
            else -> ConnectionState.KURULUYOR
        }
    }

    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {
        // Only COMPLETE sets the flag, and nothing here sets it back to false.
        if (state == PeerConnection.IceGatheringState.COMPLETE) owner.iceDone = true
    }

    override fun onIceCandidate(candidate: IceCandidate) {
        owner.stats?.addCandidate(candidate.sdp, candidate.serverUrl)
    }

    override fun onDataChannel(dc: DataChannel) {
        // Karşı taraftan açılan veri kanalları kullanılmaz; hemen kapatılır.
        dc.close()
        // dispose() after close() releases the channel's native object.
        dc.dispose()
    }
}
