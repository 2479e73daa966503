package app.torvetro.gauge

/** The gauge picked in the gauge picker, by its [key]. */
data class GaugeSelection(val key: String)
