package app.input

/** The localized text tables under the holder name some screens use. */
object TextResources {
    /** The text of [key] in the current language, as [localize]. */
    @JvmStatic
    fun text(key: String): String = localize(key)
}
