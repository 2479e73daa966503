/*
 * Holds a fuel start reading, litres used and the last raw reading.
 */
package app.trip

data class FuelCounter(val startL: Double?, val usedL: Double, val lastRawL: Double?) {
    override fun toString(): String = "YakitSayaci(ilkL=$startL, harcananL=$usedL, sonHamL=$lastRawL)"
}
