package app.prefs

import android.content.SharedPreferences

/** Small writes to a preference file. */
object Prefs {
    /** Stores [value] under [key] in [prefs] (applied in the background). */
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
