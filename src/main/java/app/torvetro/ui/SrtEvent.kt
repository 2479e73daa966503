package app.torvetro.ui

/**
 * A click on one row (satır) of a W card's body: the row's position in the card's item list and the
 * item itself. The card's onClick receives it, or null when the card itself (not a row) is clicked.
 */
data class SrtEvent(val index: Int, val item: Any?)
