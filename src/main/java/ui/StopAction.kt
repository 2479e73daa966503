package ui

import android.content.Context
import app.commands.sendCommand
import theme.VehicleModel

/** The roof panel's stop chip ("tv.dur"): sends the roof command with TavanKomutlari's DUR value. */
class StopAction(private val context: Context, private val model: VehicleModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        sendCommand(context, model, "tavan", 4)
    }
}
