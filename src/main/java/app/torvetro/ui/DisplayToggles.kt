package app.torvetro.ui

import android.content.Context

/** The two screen switches (ContextActionLambda 5 and 6): the new home screen and the bar on app screens. */
object DisplayToggles {
    fun setPrimary(context: Context, enabled: Boolean) = HomeState.saveHomeScreenPreference(context, enabled)

    fun setSecondary(context: Context, enabled: Boolean) = HomeState.saveAppScreenPreference(context, enabled)
}
