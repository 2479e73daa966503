package app.transfer

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import androidx.media3.transformer.EncoderSelector
import livekit.org.webrtc.Predicate

/**
 * Encoder choice handed to the codec libraries; [kind] picks the use.
 * 7: media3 export encoder selector, only hardware-accelerated encoders of the MIME type.
 * 0, 9: WebRTC encoder factory filter, only hardware-accelerated codecs.
 */
class DispatchAdapter(private val kind: Int) : EncoderSelector, Predicate<MediaCodecInfo> {

    override fun selectEncoderInfos(mimeType: String): List<MediaCodecInfo> =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter { codec ->
            codec.isEncoder && codec.isHardwareAccelerated &&
                codec.supportedTypes.any { it.equals(mimeType, ignoreCase = true) }
        }

    override fun test(info: MediaCodecInfo): Boolean = when (kind) {
        0, 9 -> info.isHardwareAccelerated
        else -> selectEncoderInfos(info.supportedTypes.firstOrNull() ?: "").any { it.name == info.name }
    }
}
