package app.transfer

import livekit.org.webrtc.VideoCodecInfo
import livekit.org.webrtc.VideoEncoder
import livekit.org.webrtc.VideoEncoderFactory

/**
 * The hardware encoder factory offered with H264 only: video is sent with the car's hardware
 * H264 encoder, so other codecs of [factory] are not offered.
 */
class HardwareEncoderWrapper(private val factory: VideoEncoderFactory) : VideoEncoderFactory {

    override fun createEncoder(info: VideoCodecInfo): VideoEncoder? =
        if (info.name.equals("H264", ignoreCase = true)) factory.createEncoder(info) else null

    override fun getSupportedCodecs(): Array<VideoCodecInfo> =
        factory.supportedCodecs.filter { it.name.equals("H264", ignoreCase = true) }.toTypedArray()
}
