package app.torvetro.ui

/** The appearance choice of the theme panel's selector: the night/day light mode. */
typealias AppearanceValue = app.torvetro.ui2.LightMode
