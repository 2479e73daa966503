package app.climate.ui

object ShortcutItems {
    /**
     * Both lists hold the same eight names in the same order; the second adds space slots
     * "bosluk:1" and "bosluk:2".
     */
    val defaultItems = listOf("geri", "ev", "son", "dondur", "bol", "ayarlar", "klima", "uygulamalar")
    val defaultItemsWithSpaces = listOf(
        "geri",
        "ev",
        "son",
        "dondur",
        "bol",
        "ayarlar",
        "bosluk:1",
        "klima",
        "bosluk:2",
        "uygulamalar"
    )

    fun isSpaceItem(oge: String) = oge.startsWith("bosluk:")

    fun isKeyItem(oge: String) = oge.startsWith("k:")

    fun keyName(oge: String) = oge.removePrefix("k:")

    // True when the item is "ev" or "uygulamalar" and exactly one of these two is in the layout
    fun isHomeOrAppsAlone(oge: String, yerlesim: List<String>) =
        (oge == "ev" || oge == "uygulamalar") &&
            listOf("ev", "uygulamalar").count { it in yerlesim } == 1

    /**
     * Accepts a default name, a space slot "bosluk:1" to "bosluk:4", or "k:" plus 1 to 64 letters,
     * digits, "_" or "-"; "bosluk:5" and a bare "k:" fail.
     */
    fun isValidItem(oge: String) =
        oge in defaultItems || (isSpaceItem(oge) && oge.removePrefix("bosluk:").toIntOrNull() in 1..4) ||
            (isKeyItem(oge) && Regex("[A-Za-z0-9_-]{1,64}").matches(keyName(oge)))

    /**
     * Returns the lowest unused slot, or null once all four are in the list.
     */
    fun nextFreeSpaceItem(list: List<String>) = (1..4).map { "bosluk:$it" }.firstOrNull { it !in list }

    /**
     * Shortcut keys "k:<code>" come and go with their shortcuts (buildLayout puts every code back),
     * so layout edits neither drop nor insert them.
     */
    fun isFixed(oge: String) = isKeyItem(oge)
}
