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
}
