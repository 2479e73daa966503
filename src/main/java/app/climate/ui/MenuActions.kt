package app.climate.ui

import android.content.Context
import android.content.Intent
import app.climate.theme.Screen
import app.torvetro.arac.ui.AnaActivity
import app.torvetro.ui.HomeState

/** Actions of the bottom bar's menu entries. */
object MenuActions {
    /**
     * Opens the app on [screen]: the home screen is told to switch to that tab, then the main
     * activity is brought up, as the bar's "torvetro" screen shortcut does.
     */
    fun open(context: Context, screen: Screen) {
        HomeState.handleScreenChange(screen)
        context.startActivity(Intent(context, AnaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
