package app.dashboard

/** Where a projection is placed on the dial. */
enum class ScreenPlacement(val key: String) {
    ALT("alt"),
    UST("ust");

    companion object {
        /** The entry stored under [key] ("alt" ...), null for an unknown key. */
        fun byKey(key: String): ScreenPlacement? = entries.firstOrNull { it.key == key }
    }
}
