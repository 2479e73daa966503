package app.recording

import android.graphics.Rect
import livekit.org.webrtc.GlRectDrawer
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoFrameDrawer

// The app side of a karma (composite) picture, as VideoFrameForwarder's mode 2 feeds it: each joined camera's
// frames are drawn into the composite's EGL surface at that camera's place.

/** One camera's place in the composite: the viewport its frames are drawn into. */
class KarmaSlot(@JvmField val params: Rect)

/** The composite's GL side: draws a camera frame into the current EGL surface (on the composite's GL thread). */
class KarmaCanvas {
    private val frameDrawer = VideoFrameDrawer()
    private val glDrawer = GlRectDrawer()

    fun renderFrame(frame: VideoFrame, params: Rect) =
        frameDrawer.drawFrame(frame, glDrawer, null, params.left, params.top, params.width(), params.height())
}

/** One camera joined to a composite: its source [code], its [config] (place), the [buffer] it draws into, and when its last frame came. */
class ActivationSession(@JvmField val code: String, @JvmField val config: KarmaSlot, @JvmField val buffer: KarmaCanvas) {
    @Volatile
    @JvmField
    var timestamp = 0L
}

/** What the composite does with each camera frame: [callback] tells whether to draw it now; every frame then goes to [frameSink] with its camera's code. */
class CameraFrameManager(@JvmField val callback: () -> Any?, @JvmField val frameSink: (String, VideoFrame) -> Any?)
