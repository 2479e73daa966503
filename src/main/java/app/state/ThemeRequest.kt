package app.state

/* The car profile view under the name SignalStateLoader imports; see app.torvetro.ui.ThemeRequest. */
typealias ThemeRequest = app.torvetro.ui.ThemeRequest
