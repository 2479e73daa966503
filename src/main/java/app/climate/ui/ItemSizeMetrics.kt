package app.climate.ui

import kotlin.math.roundToInt

/** Alt çubuk boyutu; [key] ayarda ("boyut") saklanır, ölçüler [scale] ile büyür. */
enum class ItemSizeMetrics(val key: String, val scale: Float) {
    KUCUK("kucuk", 0.8f),
    NORMAL("normal", 1f),
    ;

    /** Bir çubuk satırının yüksekliği (NORMAL: 60). */
    val rowHeight: Int get() = scaled(60)

    fun scaled(value: Int): Int = (value * scale).roundToInt()

    /** Bölüm başlığının yüksekliği (NORMAL: 50). */
    fun sectionHeight(): Int = scaled(50)

    companion object {
        /**
         * Unknown keys fall back to NORMAL.
         */
        fun findModeByKey(key: String): ItemSizeMetrics {
            for (mode in ItemSizeMetrics.entries) {
                if (mode.key == key) return mode
            }
            return ItemSizeMetrics.NORMAL
        }
    }
}
