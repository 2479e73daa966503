package app.commands

import android.content.Context
import app.climate.theme.ScreenState

/**
 * The toggle of a car tile, sent as a vehicle command from the state the tile shows: kind 0 the
 * lock (locked unlocks, otherwise locks), kind 1 the windows (any open closes them, otherwise vents).
 */
class ToggleAction(
    val current: Boolean?,
    val context: Context,
    val screen: ScreenState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val komut = when (kind) {
            0 -> if (current == true) "kilidiAc" else "kilitle"
            else -> if (current == true) "camlariKapat" else "camlariHavalandir"
        }
        sendCommand(context, screen, komut, null)
    }
}
