package app.torvetro.ui

/** The theme a preview shows: a ThemeStyle preset ("tema.<key>"). */
typealias WidgetSpec = app.torvetro.ui2.ThemeStyle
