package app.torvetro.ui

/** A vehicle command's result callback that refreshes the climate page ([ActionResultHandler]). */
typealias UiActions = ActionResultHandler
