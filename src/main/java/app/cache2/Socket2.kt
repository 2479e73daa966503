/*
 * One charging socket type at a station, with optional count and power in kW.
 */
package app.cache2

data class Socket2(val name: String, val isDc: Boolean, val isWired: Boolean, val count: Int?, val powerKw: Double?) {
    override fun toString(): String = "Soket(ad=$name, dc=$isDc, kablolu=$isWired, adet=$count, kw=$powerKw)"
}
