package app.torvetro.gauge

import app.torvetro.model.GaugeSpec

/** Edits of a gauge condition; a null result means the edit changes nothing. */
object GaugeConditions {
    /** The key of [name] within [group]. */
    fun buildKey(group: String, name: String): String = "$group.$name"

    fun withOption(spec: GaugeSpec, option: String): GaugeSpec? =
        if (spec.option == option) null else spec.copy(option = option)

    fun withValue(spec: GaugeSpec, value: String): GaugeSpec? =
        if (spec.value == value) null else spec.copy(value = value)
}
