package app.torvetro.ui

import app.dashboard.DialSettings
import app.dashboard.DisplayMode2

/** The dial picker's copies: [flowStore1] is the community dial id, [mode] the data source. */
fun DialSettings.copy(flowStore1: String?): DialSettings = copy(community = flowStore1)

fun DialSettings.copy(mode: DisplayMode2): DialSettings = copy(source = mode)
