package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState
import app.commands.sendCommand

/** The climate buttons of the screens of this package. */
object ClimateToggles {
    /**
     * Sends the climate command [komut] ("klimaAc", "klimaKapat" ...) from [state]'s screen through
     * the vehicle command path ([sendCommand]: a platform block is shown instead of sending).
     */
    fun climateToggle(komut: String, state: ScreenState, context: Context, controls: CameraTiltDial) =
        sendCommand(context, state, komut, null)
}
