package app.actions

import android.media.MediaCodecList

/**
 * The codec check behind the no-argument action of kind 10 (FunctionHolder kind 10, read as
 * `DispatchTask(10)` by FeatureFlags.enabledLazy).
 */
object HardwareCodecs {
    /**
     * True only if some hardware-accelerated encoder lists "video/avc"; any failure while listing
     * codecs counts as no support.
     */
    @JvmStatic
    fun hasHardwareAvcEncoder(): Boolean = runCatching {
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { codec ->
            codec.isEncoder && codec.isHardwareAccelerated &&
                codec.supportedTypes.any { it.equals("video/avc", ignoreCase = true) }
        }
    }.getOrDefault(false)
}
