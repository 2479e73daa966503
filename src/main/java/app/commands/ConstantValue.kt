package app.commands

import app.climate.theme.ScreenState
import app.input.localize

/**
 * The fixed actions of the car cards on [target], chosen by [kind]: opening a card's panel
 * (1 windows; 5 and 7 trunk, which sits in the doors panel), showing a hint (0, 4 and 6: not
 * while driving; 3: how to turn sentry off), or the climate card's refresh after its switch (2).
 */
class ConstantValue(
    val target: ScreenState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> openWindowsPanel(target)
            // The climate card reads the live readings on its own: its refresh has nothing to do.
            2 -> Unit
            3 -> target.sendText(localize("yko.nobet.kapatIpucu"))
            5, 7 -> openDoorsPanel(target)
            else -> target.sendText(localize("yko.yalnizP"))
        }
    }
}
