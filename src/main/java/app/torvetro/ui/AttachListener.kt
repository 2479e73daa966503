package app.torvetro.ui

import app.climate.theme.ScreenState

/** The channel callback of [ActionCallback] (kind 0): hands the event on to the screen's done callback. */
fun attachListener(screen: ScreenState) {
    screen.onDone()
}
