package V2

/** Shrunk name of app.torvetro.ui.ScreenActions2 (same kinds: the callers' numbers pick the same branches). */
typealias ScreenActions2 = app.torvetro.ui.ScreenActions2
