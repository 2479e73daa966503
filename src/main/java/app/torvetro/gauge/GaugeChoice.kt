package app.torvetro.gauge

/** A gauge chosen in the gauge list and handed to the caller's callback. */
data class GaugeChoice(val key: String)
