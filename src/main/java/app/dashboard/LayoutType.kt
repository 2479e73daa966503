package app.dashboard

/** How a projection sits on the dial: beside the gauges or over the whole dial. */
enum class LayoutType(val key: String) {
    GOSTERGELI("gostergeli"),
    TAM("tam"),
    ;

    /** The key under the name the size report uses. */
    val id: String get() = key

    companion object {
        /** The entry stored under [key] ("gostergeli" ...), null for an unknown key. */
        fun byKey(key: String): LayoutType? = entries.firstOrNull { it.key == key }
    }
}
