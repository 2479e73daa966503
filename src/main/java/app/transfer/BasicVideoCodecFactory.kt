package app.transfer

import livekit.org.webrtc.VideoCodecInfo
import livekit.org.webrtc.VideoDecoder
import livekit.org.webrtc.VideoDecoderFactory
import livekit.org.webrtc.VideoEncoder
import livekit.org.webrtc.VideoEncoderFactory

/**
 * Codec factory with no video codec: used for encoding when the session sends no video, and for
 * decoding always, since the head unit only sends video.
 */
object BasicVideoCodecFactory : VideoEncoderFactory, VideoDecoderFactory {

    override fun createEncoder(info: VideoCodecInfo): VideoEncoder? = null

    override fun createDecoder(info: VideoCodecInfo): VideoDecoder? = null

    override fun getSupportedCodecs(): Array<VideoCodecInfo> = emptyArray()
}
