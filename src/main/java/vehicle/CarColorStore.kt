package vehicle

import android.content.Context
import app.torvetro.ui.ColorThemes
import kotlinx.coroutines.flow.StateFlow

/** The chosen body paint per car model ([ColorThemes]' stored map, keyed by [ModelKeys.key]). */
object CarColorStore {
    /** Loads the stored choices once. */
    fun init(context: Context) = ColorThemes.loadSavedColors(context)

    /** Model key -> paint, as it changes. */
    val selections: StateFlow<Map<String, String>> get() = ColorThemes.colorMapFlow

    /** The paint chosen for model [key]; "atlantis" (the default paint) when none is. */
    fun colorFor(key: String): String = ColorThemes.resolveColorKey(key)
}
