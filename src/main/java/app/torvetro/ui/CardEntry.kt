package app.torvetro.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An entry of a settings card is one of the row items (a [BaseItem]); the settings search matches it
 * by its title (label), subtitle (value) and [detail] (hint).
 */
typealias CardEntry = BaseItem

val BaseItem.detail: String? get() = hint

/** A settings card as the search results show it: its name (ad) and its icon (ikon). */
val CardModel.title: String get() = ad

val CardModel.icon: ImageVector get() = ikon
