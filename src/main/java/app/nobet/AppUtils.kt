package app.nobet

import app.recording.MathUtils
import app.recording.SourceUtils
import app.sync.ScreenWarningSettings
import app.transfer.JsonReader
import java.nio.ByteBuffer

object AppUtils {
    val targetTypes = listOf("kisi", "hayvan", "arac")
    val sensorModes = listOf("yok", "radar", "goz", "nabiz")
    val alarmTimesElim = listOf(1, 2, 3, 5, 7, 10, 14, 21, 30)
    val lightColors = listOf(
        PresetColor(ad = "beyaz", hex = "#FFFFFF"),
        PresetColor(ad = "sari", hex = "#FFD24A"),
        PresetColor(ad = "acikMavi", hex = "#7FE0FF"),
        PresetColor(ad = "siyah", hex = "#111111"),
        PresetColor(ad = "acikYesil", hex = "#8CF2B4"),
        PresetColor(ad = "acikTuruncu", hex = "#FFB066")
    )
    val darkColors = listOf(
        PresetColor(ad = "kirmizi", hex = "#B3261E"),
        PresetColor(ad = "lacivert", hex = "#1F3A5F"),
        PresetColor(ad = "antrasit", hex = "#22262E"),
        PresetColor(ad = "yesil", hex = "#1B7A4B"),
        PresetColor(ad = "mor", hex = "#5B3A9E"),
        PresetColor(ad = "turuncu", hex = "#B45309")
    )
    val hexColorPattern: Regex = Regex("^#[0-9a-fA-F]{6}$")

    /**
     * Steps to a neighbouring multiple of 5 within 5..30; yon > 0 goes up, otherwise down. Up: 12
     * → 15, 15 → 20, 30 → 30. Down: 12 → 10, 15 → 10, 5 → 5.
     */
    fun roundWarningTime(saniye: Int, yon: Int): Int {
        val v = MathUtils.clamp(saniye, 5, 30)
        val adim = 5
        val yuvarlanmis =
            if (yon > 0) (v / adim + 1) * adim
            else if (v % adim == 0) v - adim
            else (v / adim) * adim
        return MathUtils.clamp(yuvarlanmis, 5, 30)
    }

    /**
     * Null or unknown values fall back to "kisi"; matching is exact and case-sensitive.
     */
    fun normalizeTargetType(deger: String?): String =
        targetTypes.find { it == deger } ?: "kisi"

    /**
     * Null or unknown values fall back to "radar".
     */
    fun normalizeSensorMode(deger: String?): String =
        sensorModes.find { it == deger } ?: "radar"

    fun pickSetting(ayar: ScreenWarningSettings, sinifAdi: String): String =
        when (normalizeTargetType(sinifAdi)) {
            "hayvan" -> ayar.animalName
            "arac" -> ayar.vehicleName
            else -> ayar.personName
        }

    /**
     * Returns null unless the source qualifies and the slot is one of the four known names.
     */
    fun buildCropRegion(kaynak: String, slot: String?): ActivityCallbacks? {
        val uygunlugu = kaynak == "avm:5" || SourceUtils.isKarma(kaynak)
        if (!uygunlugu) return null
        // 160x120 window inside the 320x320 frame, placed per camera slot
        when (slot) {
            "on" -> return ActivityCallbacks(160, 160, 160, 120)
            "arka" -> return ActivityCallbacks(0, 40, 160, 120)
            "sol" -> return ActivityCallbacks(160, 40, 160, 120)
            "sag" -> return ActivityCallbacks(0, 160, 160, 120)
            else -> return null
        }
    }

    // Input is a 320x320 RGB888 frame; output pixels are opaque ARGB
    fun cropBitmap(rgb: ByteBuffer, crop: ActivityCallbacks?): JsonReader? {
        // 307200 = 320 * 320 * 3 bytes, one full RGB888 frame.
        if (rgb.capacity() < 307200) return null
        // A null crop means the whole frame.
        val bolge = crop ?: ActivityCallbacks(0, 0, 320, 320)
        val x0 = bolge.left
        if (x0 < 0) return null
        val y0 = bolge.top
        if (y0 < 0) return null
        val w = bolge.width
        if (w <= 0) return null
        val h = bolge.height
        // These bounds keep every index below 307200, so reads never leave the frame.
        if (h <= 0 || x0 + w > 320 || y0 + h > 320) return null
        val renk = IntArray(w * h)
        for (yy in 0 until h) {
            for (xx in 0 until w) {
                // Byte offset of pixel (x0+xx, y0+yy); e.g. x0 = y0 = 0, xx = yy = 1 gives (320 +
                // 1) * 3 = 963. Absolute get leaves the buffer position unchanged.
                val idx = ((yy + y0) * 320 + (xx + x0)) * 3
                val r = rgb.get(idx).toInt() and 0xFF
                val g = rgb.get(idx + 1).toInt() and 0xFF
                val b = rgb.get(idx + 2).toInt() and 0xFF
                renk[yy * w + xx] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        return JsonReader(w, h, renk)
    }

    /**
     * Only the low 24 bits are read, so the FF alpha added by parseHexColor is ignored; the result
     * runs from 0.0 for black to 1.0 for white.
     */
    fun relativeLuminance(hexRgb: Long): Double {
        val r = ((hexRgb shr 16) and 0xFF).toInt()
        val g = ((hexRgb shr 8) and 0xFF).toInt()
        val b = (hexRgb and 0xFF).toInt()
        return 0.2126 * srgbToLinear(r) + 0.7152 * srgbToLinear(g) + 0.0722 * srgbToLinear(b)
    }

    /**
     * Piecewise sRGB decode with the 0.03928 threshold; input 0..255, output 0.0..1.0.
     */
    fun srgbToLinear(c: Int): Double {
        val v = c / 255.0
        return if (v <= 0.03928) v / 12.92 else Math.pow((v + 0.055) / 1.055, 2.4)
    }

    fun parseHexColor(deger: String?): Long? {
        if (deger == null) return null
        // Exactly six hex digits are required, so short forms like "#FFF" return null.
        if (!hexColorPattern.matches(deger)) return null
        // The FF prefix makes the color opaque ARGB, e.g. "#FFD24A" → 0xFFFFD24A; a Long is used
        // because that value exceeds the Int range.
        return ("FF" + deger.substring(1)).toLong(16)
    }
}
