package app.i18n

/** Text helper holder: each member hands on to the app's [app.input.localize] (key, then "{name}" values). */
object Texts {
    @JvmStatic
    fun text(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)
}
