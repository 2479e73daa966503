package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState
import app.commands.sendCommand
import app.input.localize

/**
 * Dialogs opened from the climate screen's tiles (ActionTask kind 2, when the tile has no tip to show): [open] asks in
 * the screen's panel to confirm the car command [komut] with value [deger]; confirming sends it (sendCommand), both
 * buttons close the panel and then run [onClose]. GUESS: title/text keys "yko.<komut>" / "yko.<komut>Ipucu" follow
 * the "yko.bagaj.ac" / "yko.bagaj.acIpucu" pairs of the tables.
 */
object Dialogs {
    @JvmStatic
    fun open(context: Context, b: ScreenState, komut: String, deger: Int, onClose: () -> Unit) {
        b.panel.show {
            ConfirmDialog(
                title = localize("yko.$komut"),
                text = localize("yko.${komut}Ipucu"),
                confirmLabel = localize("yko.$komut"),
                onDismiss = {
                    b.panel.onClose()
                    onClose()
                },
                onConfirm = {
                    b.panel.onClose()
                    sendCommand(context, b, komut, deger)
                    onClose()
                },
            )
        }
    }
}
