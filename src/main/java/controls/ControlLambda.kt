package controls

import app.climate.theme.ScreenState
import app.input.localize

/**
 * Tap on the windows panel's close button (kind 1): the command itself needs a long press, so a tap
 * while the windows can be closed (every position read, one open) tells how.
 */
class ControlLambda(
    val state: ScreenState,
    val allKnown: Boolean,
    val anyOpen: Boolean,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (allKnown && anyOpen) state.sendText(localize("yko.camlar.kapatIpucu"))
    }
}
