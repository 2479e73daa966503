package app.transfer

import app.recording.RtcCall
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

/** kind 0: çözülen kareyi önizleme kaynağına, diğerleri: kamera karesini görüşmenin video kaynağına verir. */
class FrameSinkDispatcher(val owner: Any, val kind: Int) : VideoSink {
    override fun onFrame(frame: VideoFrame) {
        when (kind) {
            0 -> (owner as VideoHandle).source.capturerObserver.onFrameCaptured(frame)
            else -> (owner as RtcCall).videoSource.capturerObserver.onFrameCaptured(frame)
        }
    }
}
