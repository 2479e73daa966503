package app.torvetro.gauge

/** An option of a gauge condition, stored by its [key]. */
data class GaugeOption(val key: String)
