package app.torvetro.ui

/** An option that can be picked into a [SelectionHolder]; compared by identity. */
interface SelectionOption
