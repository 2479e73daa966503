package text

/** Text helper holder: each member hands on to the app's [app.input.localize] (key, then "{name}" values). */
object Localization {
    @JvmStatic
    fun text(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)
}
