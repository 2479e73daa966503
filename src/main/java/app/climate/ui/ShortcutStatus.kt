package app.climate.ui

/** Whether a bottom-bar shortcut can run now (its card is dimmed and inert otherwise). */
data class ShortcutStatus(val enabled: Boolean = true)
