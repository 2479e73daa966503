/*
 * Takes unrotated 1280x960 WebRTC frames once CameraSession is ready, crops their lower-right
 * 640x480 quarter and hands it, with the original timestamp, to CameraSession's renderer.
 */
package app.dashboard

import android.os.SystemClock
import app.recording.Region2
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

/**
 * 1280x960 karelerin sağ alt çeyreğini kırpıp kadran çizicisine ileten sink.
 */
class CroppingVideoSink : VideoSink {

  override fun onFrame(frame: VideoFrame) {
    if (!CameraSession.ready || frame.rotation != 0) return
    val w = frame.buffer.width
    val h = frame.buffer.height
    val pencere = when {
      w == 1280 && h == 960 -> Region2(if (4 in setOf(2, 4)) 640 else 0, 480, 640, 480)
      else -> null
    } ?: return
    // Stamped before the renderer check, so a frame counts as arrived even with no renderer.
    CameraSession.kareAni = SystemClock.elapsedRealtime()
    val renderer = CameraSession.eglRenderer ?: return
    val cekim = frame.buffer.cropAndScale(pencere.x, pencere.y, pencere.w, pencere.h, pencere.w, pencere.h)
    try {
      renderer.onFrame(VideoFrame(cekim, 0, frame.timestampNs))
    } finally {
      // The cropped buffer is released even if the renderer throws.
      cekim.release()
    }
  }
}
