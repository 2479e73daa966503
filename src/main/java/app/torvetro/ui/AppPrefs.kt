package app.torvetro.ui

import android.content.Context
import android.content.SharedPreferences
import app.trip.AppPreferences

/** The app's preferences ("torvetro") as the settings screens name them. */
typealias AppPrefs = AppPreferences

/** The preference file itself. */
val AppPreferences.store: SharedPreferences get() = prefs

/** The values shown in the info strip (getInfoStripValues). */
fun AppPreferences.infoStripItems(): List<String> = getInfoStripValues()

/** Drops the chosen info-strip values, so the strip shows its default ones again. */
fun resetInfoStrip(context: Context) {
    AppPreferences(context).prefs.edit().remove("bilgiSeridiDegerleri").apply()
}
