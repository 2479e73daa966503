package app.torvetro.ui

/**
 * What is selected on the home screen (HomeState.selection). Callers only store it and test it for
 * null: while something is selected, back clears the selection instead of navigating.
 */
interface Selection
