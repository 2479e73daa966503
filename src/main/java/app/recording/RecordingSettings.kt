package app.recording

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text4.StringUtils
import app.torvetro.ui.SelectChip
import app.torvetro.ui2.composeWith

data class RecordingSettings(
    val mode: String = "kapali",
    val source: String = "",
    val quotaMb: Int = 1024,
    val quality: String = "dengeli",
    @JvmField val soundEnabled: Boolean = false,
    val conditionMask: Int? = null,
    val parkHighPerformance: Boolean = true,
    val antiShake: Boolean = true,
    val clipSeconds: Int = 60,
    val storage: String = "dahili",
    val bydLimited: Boolean = false,
    val bydLimitMb: Int = 5_000,
    val bydApp: Boolean? = null,
    val cardOnly: Boolean = false
) {
    /**
     * Card-only takes effect only when storage is also "kart".
     */
    val isCardOnly: Boolean get() = cardOnly && storage == "kart"

    /** The BYD folder limit as the recordings page reads it: auto-delete on, and its size in MB. */
    val recordingEnabled: Boolean get() = bydLimited
    val segmentDuration: Int get() = bydLimitMb

    /** The selected camera ([source]), which the camera settings page refreshes its camera list on. */
    val cameraId: String get() = source

    /** The camera source's code ([source]: "avm:5", "sl7:mozaik", "camera2:0" ...). */
    val code: String get() = source

    /** Sound is recorded with the video ([soundEnabled]). */
    val recordAudio: Boolean get() = soundEnabled

    /** The recorder's name for [soundEnabled]. */
    val withAudio: Boolean get() = soundEnabled

    /** The video bitrate (bits/s) for [codec], as the recorder reads it. */
    fun videoBitrate(codec: CodecInfo): Long = bitrateFor(codec).toLong()

    /**
     * Unknown or out-of-range values fall back to defaults; quotaMb is clamped to 100..65_536 and
     * source is cut to 80.
     */
    fun normalized(): RecordingSettings = copy(
        mode = if (mode in CameraConfig.STATES) mode else "kapali",
        source = StringUtils.truncate(80, source),
        quotaMb = MathUtils.clamp(quotaMb, 100, 65_536),
        quality = if (quality in setOf("ekonomik", "dengeli", "yuksek")) quality else "dengeli",
        conditionMask = conditionMask?.let { if (it in 0..15) it else 0 },
        clipSeconds = if (clipSeconds in CameraConfig.PAUSE_THRESHOLDS) clipSeconds else 60,
        storage = StorageLocator.normalizeStorageType(storage),
        bydLimitMb = StorageCleaner.clampLimitMb(bydLimitMb)
    )

    val conditionCode: Int
        get() = conditionMask?.let { if (it in 0..15) it else 0 } ?: when (mode) {
            "park" -> 1
            "surus" -> 4
            "surekli" -> 8
            else -> 0
        }

    val isDefaultCondition: Boolean get() = conditionCode == 0

    /** [isDefaultCondition] for the callers that ask it as a call. */
    @JvmName("defaultCondition")
    fun isDefaultCondition(): Boolean = isDefaultCondition

    /** The card is the chosen storage (StorageLocator.resolveStorage then gives no internal fallback in shared mode). */
    fun cardOnly(): Boolean = storage == "kart"

    /** The chosen storage ("dahili", "kart" ...), as the settings card asks it. */
    fun storage(): String = storage

    /** The storage selection handed to StorageLocator.guc. */
    val selectedCard: String get() = storage

    val qualityBase: Int
        get() = CameraConfig.qualityConfig(quality).fps

    fun bitrateFor(codec: CodecInfo): Int {
        val q = CameraConfig.qualityConfig(quality)
        return if (codec == CodecInfo.HEVC) q.hevc else q.avc
    }

    fun estimatedSizeBytes(): Long {
        val bits = (bitrateFor(CodecInfo.AVC) + if (soundEnabled) 96_000 else 0).toLong()
        val seconds = clipSeconds.toLong()
        // With 60 s at 1_000_000 bps plus sound: 60 * 1_096_000 / 8 * 1.5 = 12_330_000 bytes, plus
        // 1_048_576.
        return (seconds * 1_000L / 1_000 * bits / 8 * 1.5).toLong() + 1_048_576L
    }

    /** Room one part needs on a store (the part opener's space check). */
    fun partSize(): Long = estimatedSizeBytes()

    fun withMode(newMode: String): RecordingSettings =
        copy(mode = newMode, conditionMask = null)

    override fun toString(): String =
        "Ayar(mod=$mode, kaynak=$source, kotaMb=$quotaMb, kalite=$quality, ses=$soundEnabled, " +
            "kosulMaske=$conditionMask, parktaYuksek=$parkHighPerformance, kasmaKoruma=$antiShake, " +
            "parcaSn=$clipSeconds, depolama=$storage, bydSinir=$bydLimited, bydSinirMb=$bydLimitMb, " +
            "bydUygulama=$bydApp, yalnizKart=$cardOnly)"

    /** The camera settings card's pieces (composer and changed bits passed as compiled). */
    companion object {
        /** The same copy-with-mask under the name the camera list actions call (NavigateToListAction). */
        @JvmStatic
        @JvmName("copy")
        fun copyMasked(
            s: RecordingSettings, mode: String?, source: String?, quotaMb: Int, quality: String?, soundEnabled: Boolean,
            conditionMask: Int?, parkHighPerformance: Boolean, antiShake: Boolean, clipSeconds: Int, storage: String?,
            bydLimited: Boolean, bydLimitMb: Int, bydApp: Boolean?, cardOnly: Boolean, mask: Int,
        ): RecordingSettings = copyWithMask(
            s, mode, source, quotaMb, quality, soundEnabled, conditionMask, parkHighPerformance, antiShake,
            clipSeconds, storage, bydLimited, bydLimitMb, bydApp, cardOnly, mask,
        )

        /**
         * The compiled copy-with-defaults call as Java callers make it (SettingsUpdater3): the 14 fields in
         * order; a set [mask] bit i keeps [s]'s value of the i-th field.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithMask(
            s: RecordingSettings, mode: String?, source: String?, quotaMb: Int, quality: String?, soundEnabled: Boolean,
            conditionMask: Int?, parkHighPerformance: Boolean, antiShake: Boolean, clipSeconds: Int, storage: String?,
            bydLimited: Boolean, bydLimitMb: Int, bydApp: Boolean?, cardOnly: Boolean, mask: Int,
        ): RecordingSettings = RecordingSettings(
            if (mask and 1 != 0) s.mode else mode!!,
            if (mask and 2 != 0) s.source else source!!,
            if (mask and 4 != 0) s.quotaMb else quotaMb,
            if (mask and 8 != 0) s.quality else quality!!,
            if (mask and 16 != 0) s.soundEnabled else soundEnabled,
            if (mask and 32 != 0) s.conditionMask else conditionMask,
            if (mask and 64 != 0) s.parkHighPerformance else parkHighPerformance,
            if (mask and 128 != 0) s.antiShake else antiShake,
            if (mask and 256 != 0) s.clipSeconds else clipSeconds,
            if (mask and 512 != 0) s.storage else storage!!,
            if (mask and 1024 != 0) s.bydLimited else bydLimited,
            if (mask and 2048 != 0) s.bydLimitMb else bydLimitMb,
            if (mask and 4096 != 0) s.bydApp else bydApp,
            if (mask and 8192 != 0) s.cardOnly else cardOnly,
        )

        /** The settings the card's state holds. */
        @JvmStatic
        fun settingsOf(state: State<*>): RecordingSettings = state.value as RecordingSettings

        /**
         * A byte count in binary units labelled GB and MB: one decimal from 1 GiB up, else whole MB.
         * For example, 1,610,612,736 bytes gives 1.5 GB and 734,003,200 bytes gives 700 MB.
         */
        @JvmStatic
        fun sizeText(bytes: Long): String = if (bytes >= 1_073_741_824L) {
            format.formatNumberWithUnit(bytes / 1_073_741_824.0, 1, "GB")
        } else {
            format.formatNumberWithUnit(bytes / 1_048_576.0, 0, "MB")
        }

        /** One row of choices (pairs of key and label); a tap hands the key to [onSelect]. */
        @JvmStatic
        fun OptionRow(changed: Int, composer: Composer, onSelect: (Any?) -> Unit, selected: String, options: List<*>) =
            composeWith(composer) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
                    for (option in options) {
                        val (key, label) = option as Pair<*, *>
                        Box(Modifier.weight(1f)) { SelectChip(label as String, key == selected) { onSelect(key) } }
                    }
                }
            }

        /** The link to the further settings ([widgets.Buttons.TextLink]; [enabled] defaults to true, mask bit 2). */
        @JvmStatic
        fun MoreButton(label: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
            widgets.Buttons.TextLink(label, enabled, onClick, composer, changed, defaults)
    }
}
