package i18n

/** Text helper holder: each member hands on to the app's [app.input.localize] (key, then "{name}" values). */
object Strings {
    @JvmStatic
    fun get(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)

    @JvmStatic
    fun text(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)

    @JvmStatic
    fun tr(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)
}
