/*
 * Turns a ScreenState into a copy that holds the drive mode name in lowercase, the option count,
 * the scene key and the current enabled and expanded flags.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ListItemFactory(val mode: DriveMode, val options: List<*>, val settings: Layout2, val enabled: Boolean, val enabledState: State<*>, val expandedState: MutableState<*>) :
    Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any {
        val current = o as ScreenState
        val lowercase = mode.name.lowercase()
        val size = options.size
        val itemSize = BatteryScreens.itemSize
        // Both state values are cast straight to Boolean, so a state that holds anything else
        // throws here.
        val enabled1 = enabledState.value as Boolean
        val expanded = expandedState.value as Boolean
        return current.copy(
            mode = lowercase, itemCount = size, active = enabled1,
            sceneKey = settings.scene.key, expanded = expanded, enabled = enabled
        )
    }
}
