package app.torvetro.ui

import app.climate.theme.ScreenState
import app.input.localize

/**
 * The windows tile's tap while it asks for press and hold (kind 6, as ConstantValue 2 and
 * VentAction): the hint to hold, to close the windows when any is open, else to vent them.
 */
fun SwitchLambda(b: ScreenState, kind: Int, open: Boolean?): () -> Any? = when (kind) {
    6 -> { { b.sendText(localize(if (open == true) "yko.camlar.kapatIpucu" else "yko.camlar.havalandirIpucu")) } }
    else -> throw IllegalArgumentException("windows action kind $kind")
}
