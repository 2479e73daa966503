package theme

/** The theme store (light mode, preset and button style, saved and applied): ThemeManager. */
typealias ThemeStore = app.torvetro.ui2.ThemeManager
