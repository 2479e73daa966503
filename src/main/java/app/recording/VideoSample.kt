/*
 * Bundles a WebRTC video frame with its processing result, rotation, timestamp, generation and
 * reduced flag; toString uses its own labels.
 */
package app.recording

import livekit.org.webrtc.VideoFrame

data class VideoSample(val kare: VideoFrame, val ayar: ProcessingResult, val rotation: Int, val timestampMs: Long, val generation: Long, val reduced: Boolean) {
    override fun toString(): String =
        "Is(kare=$kare, ayar=$ayar, yon=$rotation, ms=$timestampMs, nesil=$generation, sl7=$reduced)"
}
