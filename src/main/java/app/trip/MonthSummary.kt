/*
 * Stores one month's energy data under a string key; every field has a default, so MonthSummary()
 * yields an empty month with version 2.
 */
package app.trip

data class MonthSummary(val key: String = "", val scope: EnergyScope = EnergyScope(), val days: Map<Int, Pair<Double, Double>> = emptyMap(), val lastTripMs: Long = 0, val lastParkMs: Long = 0, val version: Int = 2) {
    override fun toString(): String =
        "Ay(anahtar=$key, kapsam=$scope, gunler=$days, sonYolculukMs=$lastTripMs, sonParkMs=$lastParkMs, surum=$version)"
}
