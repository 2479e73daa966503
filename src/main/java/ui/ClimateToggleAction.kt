package ui

import android.content.Context
import app.climate.theme.ScreenState
import app.commands.sendCommand

/**
 * The climate tile's switch: sends "klimaAc" for on and "klimaKapat" for off through the vehicle
 * command path ([sendCommand], which reports a platform block on [model]), then runs [onChanged].
 */
class ClimateToggleAction(private val context: Context, private val model: ScreenState, private val onChanged: () -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        sendCommand(context, model, if (value as Boolean) "klimaAc" else "klimaKapat", null)
        onChanged()
    }
}
