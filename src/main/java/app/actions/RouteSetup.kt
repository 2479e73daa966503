package app.actions

import app.recording.FrameGrabber
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

/** Camera sinks by kind. Kind 2: a [FrameGrabber]'s sink, handing frames to its waiting grab. */
class RouteSetup(val owner: Any, val kind: Int) : VideoSink {
    override fun onFrame(frame: VideoFrame) {
        when (kind) {
            2 -> {
                val grabber = owner as FrameGrabber
                grabber.frameBuffer.offer(frame, grabber.keepBuffers, grabber.frameSink)
            }
            else -> throw IllegalArgumentException("RouteSetup kind $kind")
        }
    }
}
