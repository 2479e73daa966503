package app.torvetro.ui

import android.content.Context
import app.trip.Appearance
import app.trip.AppearanceSettings

/** Stores the vehicle appearance and makes it the current one ([AppearanceSettings.saveAppearance]). */
fun AppearanceSettings.save(context: Context, appearance: Appearance) {
    saveAppearance(context, appearance)
}
