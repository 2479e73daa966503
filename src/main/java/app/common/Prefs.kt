package app.common

import android.content.SharedPreferences

/** Preference writes under the names the setup screens use. */
object Prefs {
    /** Stores [value] under [key] (apply(), asynchronous). */
    @JvmStatic
    fun putFlag(prefs: SharedPreferences, key: String, value: Boolean) = CommonUtils.putBoolean(prefs, key, value)
}
