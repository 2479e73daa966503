package app.torvetro.ui

/** LocationScreens' name for [ListMode]. */
typealias LocationMode = ListMode
