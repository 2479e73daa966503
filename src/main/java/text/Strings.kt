package text

/** Text helper holder: each member hands on to the app's [app.input.localize] (key, then "{name}" values). */
object Strings {
    @JvmStatic
    fun get(key: String, vararg values: Pair<Any?, Any?>): String = app.input.localize(key, *values)

    /** The Outlined.Route icon, built once by its first drawer (the trip card's header) and kept here. */
    @JvmStatic
    var routeIcon: androidx.compose.ui.graphics.vector.ImageVector? = null
}
