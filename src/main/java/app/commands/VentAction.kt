package app.commands

import app.climate.theme.ScreenState
import app.input.localize

/**
 * Tap on the windows panel's vent button: venting needs a long press, so a tap tells how while the
 * window positions are read.
 */
class VentAction(val state: ScreenState, val allKnown: Boolean) : () -> Unit {
    override fun invoke() {
        if (allKnown) state.sendText(localize("yko.camlar.havalandirIpucu"))
    }
}
