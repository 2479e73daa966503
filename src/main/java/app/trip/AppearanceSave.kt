package app.trip

import android.content.Context

/** Stores the vehicle appearance and makes it the current one ([AppearanceSettings.saveAppearance]). */
fun AppearanceSettings.save(context: Context, appearance: Appearance) {
    saveAppearance(context, appearance)
}
