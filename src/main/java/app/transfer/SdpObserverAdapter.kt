package app.transfer

import livekit.org.webrtc.SdpObserver
import livekit.org.webrtc.SessionDescription

/** SdpObserver whose callbacks do nothing; subclasses override the callbacks they wait for. */
open class SdpObserverAdapter(val kind: Int) : SdpObserver {
    override fun onCreateSuccess(description: SessionDescription) {}

    override fun onSetSuccess() {}

    override fun onCreateFailure(error: String) {}

    override fun onSetFailure(error: String) {}
}
