package app.enginesound

import android.content.Context
import android.content.SharedPreferences

/** Wraps the "medya" shared preferences of the application context. */
internal class MediaPrefs(context: Context) {
    /**
     * The application context avoids keeping an Activity alive through this field. MODE_PRIVATE
     * limits access to this app.
     */
    @JvmField
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("medya", Context.MODE_PRIVATE)
}
