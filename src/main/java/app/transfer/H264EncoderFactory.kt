/*
 * Wraps a hardware encoder factory so that WebRTC sees and builds H.264 encoders only.
 */
package app.transfer

import livekit.org.webrtc.HardwareVideoEncoderFactory
import livekit.org.webrtc.VideoCodecInfo
import livekit.org.webrtc.VideoEncoder
import livekit.org.webrtc.VideoEncoderFactory

/** A [VideoEncoderFactory] that offers only the H.264 codecs of a hardware encoder factory. */
class H264EncoderFactory(
    val delegate: HardwareVideoEncoderFactory,
) : VideoEncoderFactory {

    /**
     * Any other codec name yields null, so no encoder is created; matching ignores case.
     */
    override fun createEncoder(info: VideoCodecInfo): VideoEncoder? =
        if (info.name.equals("H264", ignoreCase = true)) delegate.createEncoder(info) else null

    /**
     * Filters the delegate's list on each call, keeping only H264 entries in any letter case.
     */
    override fun getSupportedCodecs(): Array<VideoCodecInfo> =
        delegate.supportedCodecs.filter { it.name.equals("H264", ignoreCase = true) }.toTypedArray()
}
