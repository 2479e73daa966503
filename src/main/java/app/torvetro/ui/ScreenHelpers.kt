package app.torvetro.ui

import android.content.Context
import app.trip.Appearance
import app.trip.AppearanceSettings

/** Helpers of the vehicle appearance settings screen. */
object ScreenHelpers {
    /** Stores [updated] in place of [current]; an unchanged appearance writes nothing. */
    fun updateAppearance(current: Appearance, context: Context, updated: Appearance) {
        if (updated != current) {
            AppearanceSettings.save(context, updated)
        }
    }
}
