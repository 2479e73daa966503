package V2

/** Shrunk name of app.torvetro.ui.ScreenActionLambda (same kinds: the callers' numbers pick the same branches). */
typealias ScreenAction = app.torvetro.ui.ScreenActionLambda
