package app.saveable

import androidx.compose.ui.window.DialogProperties

/**
 * DialogProperties' compiled default constructor (dismissOnBackPress, dismissOnClickOutside,
 * usePlatformDefaultWidth, default mask) with the explicit arguments false: a set bit keeps that
 * parameter's default (true), a clear bit gives false. HostViewOptions(3) is
 * DialogProperties(usePlatformDefaultWidth = false), the full-width dialog of the other panels.
 */
fun HostViewOptions(defaults: Int): DialogProperties = DialogProperties(
    dismissOnBackPress = defaults and 1 != 0,
    dismissOnClickOutside = defaults and 2 != 0,
    usePlatformDefaultWidth = defaults and 4 != 0,
)
