package theme

/** The theme the profile panel suggests and shows ("tema.<key>"): the app's theme styles. */
typealias ThemeMode = app.torvetro.ui2.ThemeStyle
