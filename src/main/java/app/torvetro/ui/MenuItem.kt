package app.torvetro.ui

import androidx.compose.ui.graphics.vector.ImageVector

class MenuItem(
    val baslik: String,
    val yol: String,
    val ikon: ImageVector,
    val kelimeler: List<String>,
    val onClick: ((Any?) -> Unit)?,
) {
    /**
     * Builds an item whose keyword list is empty.
     */
    constructor(baslik: String, yol: String, ikon: ImageVector, onClick: ((Any?) -> Unit)?) :
        this(baslik, yol, ikon, emptyList(), onClick)

    /** The settings search reads the item under these names. */
    val title: String get() = baslik
    val section: String get() = yol
    val icon: ImageVector get() = ikon
    val keywords: List<String> get() = kelimeler

    /** The title as a field, for SortKeyComparator (Java, mode 1). */
    @JvmField
    val label: String = baslik

    /** Runs the item's handler with the given argument (the screen state); an item without one does nothing. */
    val action: (Any?) -> Unit get() = { onClick?.invoke(it) }
}
