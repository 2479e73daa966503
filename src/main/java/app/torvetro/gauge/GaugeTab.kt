package app.torvetro.gauge

/** A tab of the gauge picker. */
data class GaugeTab(val key: String)
