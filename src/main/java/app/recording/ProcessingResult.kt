package app.recording

/**
 * Sinyal kamerasi ayarlari: pencere konumu, boyutu, sekli, hedef ekran, gizleme kurallari ve
 * goruntu duzeltmesi. Ozel konum ciftleri surukleyerek verilir: birinci cift mod 2 (sol), ikinci
 * cift mod 3 (sag) icindir; null ise hazir konum (gridSelection) kullanilir.
 */
data class ProcessingResult(
    @JvmField val enabled: Boolean = false,
    @JvmField val gridSelection: String = "sagUst",
    @JvmField val size: Int = 30,
    @JvmField val shape: String = "yuvarlak",
    @JvmField val mirror: Boolean = false,
    @JvmField val durationMs: Int = 2000,
    @JvmField val fourWheel: Boolean = true,
    @JvmField val inMotion: Boolean = true,
    @JvmField val customWidth: Float? = null,
    @JvmField val customHeight: Float? = null,
    @JvmField val targetMode: String = "orta",
    @JvmField val customLeft: Float? = null,
    @JvmField val customTop: Float? = null,
    @JvmField val speedLimit: Int = 0,
    @JvmField val fishEye: Boolean = false,
    @JvmField val zoom: Int = 62,
    @JvmField val angle: Int = 100,
    @JvmField val verticalFlip: Boolean = false,
    @JvmField val contrast: Int = 50,
) {
    /** Non-null when a dragged (custom) position is stored for either camera. */
    val customKey: Float? get() = customWidth ?: customLeft

    /** Pencerenin en/boy orani: "dikey" dar (3:4), "daire" kare, digerleri kamera gibi 4:3. */
    val ratio: Float
        get() = when (shape) {
            "dikey" -> 0.75f
            "daire" -> 1f
            else -> 4f / 3f
        }

    /**
     * Konum orani (0..1, 0..1): mod 2 birinci, diger modlar ikinci ozel cifti kullanir; cift
     * eksikse hazir konumun koseleri.
     */
    fun position(mode: Int): Pair<Float, Float> {
        val x = if (mode == 2) customWidth else customLeft
        val y = if (mode == 2) customHeight else customTop
        if (x != null && y != null) return x to y
        return when (gridSelection) {
            "solUst" -> 0f to 0f
            "sagUst" -> 1f to 0f
            "solAlt" -> 0f to 1f
            else -> 1f to 1f
        }
    }

    companion object {
        @JvmField
        val positionKeys = listOf("solUst", "sagUst", "solAlt", "sagAlt")

        @JvmField
        val shapeKeys = listOf("kare", "yuvarlak", "daire", "dikey")

        /** Java callers: copy with a mask whose set bit i keeps field i+1 of [s]. */
        @JvmStatic
        fun copy(
            s: ProcessingResult, enabled: Boolean, gridSelection: String?, size: Int, shape: String?,
            mirror: Boolean, durationMs: Int, fourWheel: Boolean, inMotion: Boolean,
            customWidth: Float?, customHeight: Float?, targetMode: String?, customLeft: Float?,
            customTop: Float?, speedLimit: Int, fishEye: Boolean, zoom: Int, angle: Int,
            verticalFlip: Boolean, contrast: Int, mask: Int,
        ): ProcessingResult {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return ProcessingResult(
                if (keep(0)) s.enabled else enabled,
                if (keep(1)) s.gridSelection else gridSelection!!,
                if (keep(2)) s.size else size,
                if (keep(3)) s.shape else shape!!,
                if (keep(4)) s.mirror else mirror,
                if (keep(5)) s.durationMs else durationMs,
                if (keep(6)) s.fourWheel else fourWheel,
                if (keep(7)) s.inMotion else inMotion,
                if (keep(8)) s.customWidth else customWidth,
                if (keep(9)) s.customHeight else customHeight,
                if (keep(10)) s.targetMode else targetMode!!,
                if (keep(11)) s.customLeft else customLeft,
                if (keep(12)) s.customTop else customTop,
                if (keep(13)) s.speedLimit else speedLimit,
                if (keep(14)) s.fishEye else fishEye,
                if (keep(15)) s.zoom else zoom,
                if (keep(16)) s.angle else angle,
                if (keep(17)) s.verticalFlip else verticalFlip,
                if (keep(18)) s.contrast else contrast,
            )
        }
    }
}
