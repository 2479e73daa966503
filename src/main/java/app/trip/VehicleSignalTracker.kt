/*
 * Keeps per-key signal values, times and counts in mutable string-keyed maps, with companion
 * helpers that merge light-state codes and filter measurement results.
 */
package app.trip

import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu

class VehicleSignalTracker(val onPendingChange: (String, Boolean) -> Unit) {
    val latestValues = mutableMapOf<String, OlcumSonucu>()
    val lastUpdates = mutableMapOf<String, Long>()
    val pendingValues = mutableMapOf<String, Double?>()
    val changeCounts = mutableMapOf<String, Int>()
    val listeners = mutableMapOf<String, Any>()
    val resumeTimes = mutableMapOf<String, Long>()
    val lastSeenTimes = mutableMapOf<String, Long>()
    val lightKeys = setOf(
        "light.getTurnLightState",
        "light.getDoubleFlashLightState",
        "light.getStopLightState"
    )
    companion object {
        // Turn 3.0 becomes 2.0 and 5.0 becomes 4.0, stop 2.0 becomes 1.0; other keys, values and
        // null pass through.
        fun normalizeLightValue(key: String, value: Double?): Double? = when (key) {
            "light.getTurnLightState" -> when (value) { 2.0, 3.0 -> 2.0; 4.0, 5.0 -> 4.0; else -> value }
            "light.getStopLightState" -> if (value == 2.0) 1.0 else value
            else -> value
        }

        // Accepts only CALISIYOR or HAM status with a non-null, finite value; NaN or infinite
        // values are rejected.
        fun isUsableResult(result: OlcumSonucu): Boolean {
            val value = result.deger
            return (result.durum == OlcumDurumu.CALISIYOR || result.durum == OlcumDurumu.HAM) && value != null && !value.isNaN() && !value.isInfinite()
        }
    }
}
