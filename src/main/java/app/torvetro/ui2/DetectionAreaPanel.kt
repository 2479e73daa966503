package app.torvetro.ui2

import app.climate.theme.ScreenState
import app.torvetro.ui.PanelContent

/**
 * Opens the sentry's Detection area panel (the drawer's "ay.s.alan", PanelContent 15's "aa.gir"
 * row): PanelContent kind 6, the wide panel titled "aa.baslik" with its close, over the screen.
 */
fun setScreenContent(state: ScreenState) {
    state.panel.show { PanelContent(6, state)(state.panel.onClose) }
}
