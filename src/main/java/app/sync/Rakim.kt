/*
 * Immutable record of two Doubles, a timestamp, a FixSource and an optional Double.
 */
package app.sync

data class Rakim(
    val metre: Double,
    val jeoitAyrimiMetre: Double,
    val zamanMs: Long,
    val kaynak: FixSource,
    val elipsoitMetre: Double?
)
