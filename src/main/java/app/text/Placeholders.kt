package app.text

/** A named placeholder value for app.i18n.Strings.format / localize ("{mesafe}" -> value). */
object Placeholders {
    @JvmStatic
    fun arg(name: String, value: Any?): Pair<Any?, Any?> = name to value
}
