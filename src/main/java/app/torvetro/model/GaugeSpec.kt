package app.torvetro.model

/** A gauge condition being edited: the gauge [key], the picked [option] and the entered [value]. */
data class GaugeSpec(val key: String, val option: String? = null, val value: String? = null)
