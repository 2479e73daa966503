package app.torvetro.ui

import app.climate.theme.ScreenState
import app.commands.openDoorsPanel

/**
 * The car cards' second footer panel on [b]: doors and trunk ([openDoorsPanel]); the first opens
 * the windows panel and the third the climate panel.
 */
fun handleScreenState(b: ScreenState) = openDoorsPanel(b)
