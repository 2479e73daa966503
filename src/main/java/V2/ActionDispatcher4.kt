package V2

/** Shrunk name of app.torvetro.ui.ActionDispatcher4 (same kinds: the callers' numbers pick the same branches). */
typealias ActionDispatcher4 = app.torvetro.ui.ActionDispatcher4
