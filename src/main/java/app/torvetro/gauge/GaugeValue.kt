package app.torvetro.gauge

/** A value offered for a gauge condition. */
data class GaugeValue(val value: String)
