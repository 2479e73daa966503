/*
 * Holds one string kod as a Network2 value with data-class equality.
 */
package app.automation2

data class Tetik(val kod: String) : Network2
