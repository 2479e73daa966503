package widgets

/** The theme in effect (Theme.local), as the trip and media cards read its colours. */
typealias AppTheme = app.torvetro.ui2.Theme
