package app.screens

import app.climate.theme.ScreenState
import app.torvetro.arac.byd.CamKontrolu

/** Actions over a list on the screen, by kind. Kind 5: tell the windows that report a position. */
class ListAction(private val state: ScreenState, private val kind: Int, private val items: List<*>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> state.sendText(items.filterIsInstance<CamKontrolu.Cam>().joinToString(" \u00b7 ") { it.ad })
        }
    }
}
