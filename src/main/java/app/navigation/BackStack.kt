package app.navigation

import android.content.Context
import app.climate.theme.Screen
import app.climate.ui.MenuActions
import kotlinx.coroutines.flow.MutableStateFlow

/** The screens opened before the current one (oldest first), for the back action (DeviceAction kind 21). */
object BackStack {
    val entries: ArrayList<Screen> = ArrayList()

    /** Whether a back step is left. */
    val canGoBack: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Opens [entry] again, as the menu opens a screen. */
    fun open(context: Context, entry: Screen) = MenuActions.open(context, entry)
}
