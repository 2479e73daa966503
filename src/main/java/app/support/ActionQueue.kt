package app.support

import app.climate.ui.ItemSizeMetrics
import app.climate.ui.LayoutUtils
import app.climate.ui.ShortcutItems

/**
 * How the bar's shortcut panel shares its length (design pixels, dp × 1.5) among its items: the
 * fixed buttons always stay; the location (zone, "bolge_") shortcut cards come next, then the
 * climate cards of the "klima" section, then the other shortcut cards, each while it still fits.
 */
object ActionQueue {
    /** Gap between two items of the row. */
    private const val GAP = 4f

    /** Start and end padding of the row. */
    private const val PADDING = 48f

    private val buttonKeys = setOf("geri", "ev", "son", "dondur", "bol", "ayarlar")

    fun distribute(
        length: Float,
        order: List<String>,
        rowKeys: List<String>,
        metrics: ItemSizeMetrics,
        expanded: Boolean,
        zones: Int,
    ): ActionBuckets {
        var used = PADDING
        for (key in order) {
            val width = when {
                key in buttonKeys -> metrics.scale(76).toFloat()
                key == "uygulamalar" -> metrics.tileWidth().toFloat()
                else -> 0f
            }
            if (width > 0f) used += width + GAP
        }
        // Edit mode's footer: the add button, the size button and the mode switch.
        if (expanded) used += (10 + 92) + (10 + 102) + metrics.scale(76) + 3 * GAP
        val cardWidth = when (metrics.ordinal) {
            0 -> 92f
            1 -> 96f
            else -> 104f
        } + GAP
        val cards = order.filter { ShortcutItems.isKeyItem(it) }
        val zoneCards = if (zones > 0) cards.filter { ShortcutItems.keyName(it).startsWith("bolge_") }.take(zones) else emptyList()
        val placed = ArrayList<String>()
        for (card in zoneCards) {
            if (used + cardWidth > length) break
            placed += card
            used += cardWidth
        }
        val columns = ArrayList<String>()
        if ("klima" in order) {
            for (key in rowKeys) {
                val width = metrics.scale(LayoutUtils.sizeOf(key)) + GAP
                if (used + width > length) break
                columns += key
                used += width
            }
        }
        for (card in cards) {
            if (card in placed) continue
            if (used + cardWidth > length) continue
            placed += card
            used += cardWidth
        }
        // Kept in layout order, so each group run draws its cards as they stand in the layout.
        val placedInOrder = cards.filter { it in placed }
        return ActionBuckets(placedInOrder, columns, placedInOrder.size < cards.size)
    }
}
