/*
 * Holds one card's display data: a nullable name, two strings, an icon, titled groups of BaseItem
 * lists and an optional Int callback.
 */
package app.torvetro.ui

import androidx.compose.ui.graphics.vector.ImageVector

class CardModel(
    val name: String?,
    val ad: String,
    val ozet: String,
    val ikon: ImageVector,
    val items: List<Pair<String, List<BaseItem>>>,
    val action: ((Int) -> Unit)?,
) {
    /**
     * Builds a card with no callback, leaving action null.
     */
    constructor(
        name: String?,
        ad: String,
        ozet: String,
        ikon: ImageVector,
        items: List<Pair<String, List<BaseItem>>>,
    ) : this(name, ad, ozet, ikon, items, null)
}
