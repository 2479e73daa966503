package app.climate.ui

import kotlin.math.roundToInt

/** Alt çubuk boyutu; [key] ayarda ("boyut") saklanır, ölçüler [scale] ile büyür. */
enum class ItemSizeMetrics(val key: String, val scale: Float) {
    KUCUK("kucuk", 0.8f),
    NORMAL("normal", 1f),
    BUYUK("buyuk", 1.2f),
    ;

    /** Bir çubuk satırının yüksekliği (NORMAL: 60). */
    val rowHeight: Int get() = scaled(60)

    fun scaled(value: Int): Int = (value * scale).roundToInt()

    /** A design size (width, text size) at this bar size; the same as [scaled]. */
    fun scale(value: Int): Int = scaled(value)

    fun scaleText(value: Int): Int = scaled(value)

    /** [small] at the smallest size and [large] at the largest, evenly between for the others. */
    fun choose(small: Int, large: Int): Int = small + (large - small) * ordinal / (entries.size - 1)

    /** The same two forms under the names the status panel calls. */
    fun dimen(small: Int, large: Int): Int = choose(small, large)

    fun fontSize(value: Int): Int = scaleText(value)

    /** A wide shortcut tile: one and a half normal tiles (96). */
    fun tileWidth(): Int = scaled(144)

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
