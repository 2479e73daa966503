package app.recording

import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.IceCandidate
import livekit.org.webrtc.MediaStream
import livekit.org.webrtc.PeerConnection

/** Peer connection events of an [RtcCall]: connection state and gathered ICE candidates. */
internal class PeerObserver(private val owner: RtcCall) : PeerConnection.Observer {
    override fun onSignalingChange(state: PeerConnection.SignalingState) {}
    override fun onIceConnectionReceivingChange(receiving: Boolean) {}
    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {}
    override fun onAddStream(stream: MediaStream) {}
    override fun onRemoveStream(stream: MediaStream) {}
    override fun onRenegotiationNeeded() {}
    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {}

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
        // CONNECTED and COMPLETED count as connected; every other state clears it.
        owner.connected = state == PeerConnection.IceConnectionState.CONNECTED ||
            state == PeerConnection.IceConnectionState.COMPLETED
    }

    override fun onIceCandidate(candidate: IceCandidate) {
        // The gathering wait policy counts candidates by type.
        synchronized(owner.waitPolicy) { owner.waitPolicy.addCandidate(candidate.sdp, candidate.serverUrl) }
    }

    override fun onDataChannel(dc: DataChannel) {
        // Data channels opened by the other side are not used.
        dc.close()
        dc.dispose()
    }
}
