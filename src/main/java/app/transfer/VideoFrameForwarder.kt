/*
 * Acts as a WebRTC video sink whose behaviour depends on mode, with owner and sink cast to the
 * types that mode expects. Mode 0 counts the frame on a FrameRelay and passes it to a
 * VideoSource's capturer observer. Mode 1 either forwards frames unchanged or crops matching
 * frames for a downstream sink. Other modes record the session time, may render the frame, and
 * always pass it to the frame manager's sink.
 */
package app.transfer

import android.os.SystemClock
import app.recording.ActivationSession
import app.recording.CameraFrameManager
import app.recording.VideoFeed
import app.support.DiagnosticLog
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink
import livekit.org.webrtc.VideoSource

/** mode değerine göre gelen kareyi sayar, kırpar ya da alt akışa iletir. */
class VideoFrameForwarder(
    val owner: Any, val mode: Int, val sink: Any) : VideoSink {
    override fun onFrame(frame: VideoFrame) {
        when (mode) {
            0 -> {
                (owner as FrameRelay).callbackCount.incrementAndGet()
                (sink as VideoSource).capturerObserver.onFrameCaptured(frame)
            }

            1 -> {
                val owner = owner as VideoFeed
                val downstream = sink as VideoSink
                val region = owner.computeCrop()
                if (region != null && owner.session.source == "sl7:mozaik" && owner.session.pipeline == null) {
                    // Yalnızca kodlayıcı boyutundaki döndürülmemiş kareler kırpılıp iletilir.
                    if (frame.rotation == 0 && frame.buffer.width == owner.session.encoder.width() && frame.buffer.height == owner.session.encoder.height()) {
                        // Crop and output sizes are equal, so the region is cut out without
                        // scaling. The new frame has rotation 0 and keeps the source timestamp.
                        val scaled = frame.buffer.cropAndScale(
                            region.left,
                            region.top,
                            region.width,
                            region.height,
                            region.width,
                            region.height
                        )
                        // The cropped buffer is released even if the downstream sink throws.
                        // Frames in this branch that fail the size check are not forwarded.
                        try {
                            downstream.onFrame(VideoFrame(scaled, 0, frame.timestampNs))
                        } finally {
                            scaled.release()
                        }
                    }
                } else if ((owner.session.source == "avm:5" || owner.session.pipeline != null) && owner.resolveSelected() != "yol" && owner.resolveSelected() != "birlesik" && owner.selectedSource != "avm:5") {
                    // Yalnızca döndürülmemiş 1280x960 kareler bölgeye göre kırpılıp iletilir.
                    if (region != null && frame.rotation == 0 && frame.buffer.width == 1280 && frame.buffer.height == 960) {
                        val scaled = frame.buffer.cropAndScale(
                            region.left,
                            region.top,
                            region.width,
                            region.height,
                            region.width,
                            region.height
                        )
                        try {
                            downstream.onFrame(VideoFrame(scaled, 0, frame.timestampNs))
                        } finally {
                            scaled.release()
                        }
                    }
                } else {
                    // In every other state the original frame is passed through.
                    downstream.onFrame(frame)
                }
            }

            else -> {
                val owner = owner as ActivationSession
                val sink = sink as CameraFrameManager
                owner.timestamp = SystemClock.elapsedRealtime()

                // The frame is rendered only when the callback returns true. Any error is logged,
                // and delivery continues.
                if (sink.callback() as Boolean) {
                    try {
                        owner.buffer.renderFrame(frame, owner.config.params)
                    } catch (e: Throwable) {
                        DiagnosticLog.hataKaydet("karmaYolKare", e)
                    }
                }

                // Runs whatever the rendering outcome, tagged with the session's code.
                sink.frameSink.invoke(owner.code, frame)
            }
        }
    }
}
