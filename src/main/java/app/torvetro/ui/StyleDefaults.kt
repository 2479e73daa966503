package app.torvetro.ui

/** The default factory of Styles.compactSpacing: ScreenActions2 kind 0 (the Styles local's default, null). */
typealias StyleDefaults = ScreenActions2
