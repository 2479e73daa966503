/*
 * Describes one rule condition (a field, an operation name and a threshold) and decides whether it
 * is acceptable. Catalog signals are checked against their own definition, and a few sensor keys
 * are checked against fixed ranges.
 */
package app.automation

data class Condition(
    val field: String,
    val operation: String,
    val value: Double,
) {
    fun isValid(): Boolean {
        // NaN and infinities fail before any lookup, since the range checks below would not reject
        // NaN reliably.
        if (value.isInfinite() || value.isNaN()) return false
        val definition = SignalCatalog.findSignal(field)
        return when {
            definition != null ->
                if (definition.cached) {
                    // For cached signals any catalog operator is allowed, with the value inside
                    // start..scale inclusive.
                    operation in SignalCatalog.operators && definition.start <= value && value <= definition.scale
                } else {
                    // Other catalog signals must be state signals: not event-only, compared with
                    // an equality operator, and the value must be an exact whole number listed in
                    // `states`. A value of 2.5 truncates to 2, so 2.0 != 2.5 rejects it.
                    val whole = value.toInt()
                    !definition.eventOnly && operation in SignalCatalog.equalityOperators &&
                        whole in definition.states && value == whole.toDouble()
                }
            // Sensor keys accept only "alt" and "enAz". Sensor keys not named here fall back to
            // the range -50..60.
            field in AutomationRule.sensorKeys && operation in setOf("alt", "enAz") ->
                when (field) {
                    "egim" -> -45.0..45.0
                    "hiz" -> 0.0..300.0
                    "pil", "fren" -> 0.0..100.0
                    else -> -50.0..60.0
                }.contains(value)
            else -> false
        }
    }

    fun isIgnoredField(): Boolean {
        // Checks only the sensor-key and operation pair and ignores the catalog, so a valid
        // catalog condition also counts as ignored.
        return field !in AutomationRule.sensorKeys || operation !in setOf("alt", "enAz")
    }

    override fun toString(): String = "Kosul(alan=" + field + ", islem=" + operation + ", deger=" + value + ")"
}
