/*
 * Maps a list position to a color: compact mode always gives foreground3; otherwise the Tone at
 * that position, or NOTR when the position is outside the list, picks a color by its ordinal.
 */
package app.torvetro.ui

import androidx.compose.ui.graphics.Color
import app.climate.theme.warning

class ItemSizeMapper(val compact: Boolean, val metrics: AppColors, val items: List<Tone>) : (Any?) -> Color {
    override fun invoke(index: Any?): Color {
        val position = (index as Number).toInt(); return if (compact) metrics.foreground3 else {
            // Listede karşılığı olmayan konumlar nötr sayılır.
            val item = items.getOrNull(position) ?: Tone.NOTR
            when (item.ordinal) {
                0 -> metrics.good
                1 -> metrics.warning
                // Ordinal 2 fades the foreground color to 0.78 alpha.
                2 -> metrics.foreground.copy(alpha = 0.78f)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
