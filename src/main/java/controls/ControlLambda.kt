package controls

import app.climate.theme.ScreenState
import app.input.localize

/**
 * The tap on the windows card's "close all" button: commands go by press-and-hold, so a tap only
 * tells why or how. Unread windows ([allKnown] false) say so, all closed ([anyOpen] false) say so,
 * otherwise the hold hint is shown.
 */
class ControlLambda(
    private val state: ScreenState,
    private val allKnown: Boolean,
    private val anyOpen: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.sendText(
            localize(
                when {
                    !allKnown -> "yko.camlarOkunamadi"
                    !anyOpen -> "yko.camlarKapali"
                    else -> "yko.camlar.kapatIpucu"
                },
            ),
        )
    }
}
