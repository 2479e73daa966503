package app.climate.ui

/** The bar's fixed item names (ShortcutItems.defaultItems) as a set. */
object SetHolder {
    val items: Set<String> = ShortcutItems.defaultItems.toSet()
}
