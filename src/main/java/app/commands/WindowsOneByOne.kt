package app.commands

import app.climate.theme.Screen
import app.climate.theme.ScreenState

/**
 * The windows panel's "one by one" entry (kind 8 on the screen): windows are set one at a time by
 * swiping in the vehicle tab, so it closes the panel and opens that tab.
 */
fun StateAction(screen: ScreenState, kind: Int): () -> Unit = {
    screen.panel.onClose()
    screen.gitIslevi(Screen.ARAC, null)
}
