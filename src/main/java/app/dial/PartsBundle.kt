/*
 * Holds Parts with three flags and an item list; equality is by identity.
 */
package app.dial

internal class ParcalarPaket(
    val parcalar: Parts,
    val goster: Boolean,
    val kilitli: Boolean,
    val ogeler: List<Any?>,
    val secili: Boolean,
)
