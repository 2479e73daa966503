/*
 * Holds the catalogue of climate bar card keys, their widths and the preset orders, along with
 * helpers that check, measure and reorder a layout list. placeStatus combines sizeOf and totalSize
 * to decide whether a card can be added. None of the helpers modify the list they are given.
 */
package app.climate.ui

object LayoutUtils {
    @JvmField
    val ALL_ITEMS = listOf(
        "surucu", "yolcu", "ac", "kompresor", "fan", "yon", "sync",
        "havalandirma", "hava", "onBuz", "arkaBuz", "koltukSurucu", "koltukYolcu", "havaSurucu", "havaYolcu",
        "direksiyon", "bydKlima"
    )

    /** Every card the climate bar can hold (the editor offers those not yet on it). */
    val ALL_CARDS: List<String> get() = ALL_ITEMS

    val DEFAULT_ORDER = listOf("surucu", "ac", "hava", "onBuz", "arkaBuz", "yolcu", "koltukSurucu")
    val PRESETS = listOf(
        "sade" to listOf("surucu"),
        "dengeli" to DEFAULT_ORDER,
        "tam" to listOf("koltukSurucu", "surucu", "ac", "fan", "hava", "onBuz", "yolcu", "koltukYolcu")
    )

    /**
     * Width units per card; any key not listed here, including an unknown one, gets 72.
     */
    fun sizeOf(oge: String): Int = when(oge) {
        "surucu", "yolcu" -> 170
        "kompresor", "yon" -> 96
        "fan" -> 150
        "havalandirma" -> 112
        else -> 72
    }

    fun defaultOrder(): List<String> = DEFAULT_ORDER

    fun totalSize(duzen: List<String>) = duzen.sumOf { sizeOf(it) }

    /**
     * True only when the list is non-empty, every key is known, no key repeats, and "surucu" or
     * "yolcu" is present.
     */
    fun isDriverOrPassengerOnly(duzen: List<String>) =
        duzen.isNotEmpty() && duzen.all { it in ALL_ITEMS } &&
            duzen.distinct().size == duzen.size &&
            (duzen.contains("surucu") || duzen.contains("yolcu"))

    /** Tek sicaklik endeksi yalnız ya surucu ya yolcu varken gorunur. */
    fun temperatureFor(oge: String, duzen: List<String>): String? {
        if (oge != "surucu" && oge != "yolcu") return null
        val count = duzen.count { it == "surucu" || it == "yolcu" }
        // Exactly one of the two keys must be in the layout; with both or neither present, the
        // result is null.
        return if (count == 1) "sicaklik" else null
    }

    fun seatKeyFor(widget: String): String? = when(widget) {
        "koltukSurucu" -> "koltukIsitmaSurucu"
        "koltukYolcu" -> "koltukIsitmaYolcu"
        "havaSurucu" -> "koltukHavaSurucu"
        "havaYolcu" -> "koltukHavaYolcu"
        else -> null
    }

    /**
     * E.g. DEFAULT_ORDER totals 700 (170+170+5·72), so adding "fan" (150) needs 850, which gives
     * "yer" when available is 800.
     */
    fun placeStatus(duzen: List<String>, oge: String, available: Int) = when {
        duzen.contains(oge) -> "var"
        totalSize(duzen) + sizeOf(oge) > available -> "yer"
        else -> null
    }

    @JvmStatic
    fun moveItem(duzen: List<String>, oge: String, to: Int): List<String> {
        val from = duzen.indexOf(oge)
        // An unknown item, an out-of-range target or a move to the same index returns the same
        // list instance.
        if (from < 0 || to < 0 || to >= duzen.size || from == to) return duzen
        // removeAt runs before add, so moving index 0 to 2 in [a, b, c] gives [b, c, a].
        return duzen.toMutableList().apply { add(to, removeAt(from)) }
    }
}
