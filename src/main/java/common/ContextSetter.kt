package common

/** The one-argument context actions (kind 10: the chosen home layout saved as the user's), as ContextAction runs them. */
typealias ContextSetter = app.climate.ui.ContextAction
