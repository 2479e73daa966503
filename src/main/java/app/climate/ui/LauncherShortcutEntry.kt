package app.climate.ui

/** One entry of the bar's layout list: an item key ("ev", "uygulamalar", "k:<code>" ...). */
typealias LauncherShortcutEntry = String
