package app.climate.ui

/**
 * Item, painter and color may be null; ad is always given.
 */
class ShortcutButton(
    val item: CubukKisayolu?,
    val ad: String,
    val painter: d0.f_2?,
    val color: i0.f_2?
)
