package vehicle

/** The current or last charge of the charge log: battery energy at its start, energy added, energy source. */
data class ChargeStats(val startEnergyKwh: Double?, val addedEnergyKwh: Double?, val source: String?)
